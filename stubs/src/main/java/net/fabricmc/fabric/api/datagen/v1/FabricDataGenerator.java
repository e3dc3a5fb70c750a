// Stand-in for Fabric API's FabricDataGenerator (see README): counts the packs an entrypoint creates;
// it has no providers, so it writes no files.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    private int packs;

    public Pack createPack() {
        packs++;
        return new Pack();
    }

    public int packs() {
        return packs;
    }

    public static class Pack {
    }
}
