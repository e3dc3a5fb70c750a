// Stand-in for Fabric Loader's ModInitializer (see README): the mod's "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
