// Stand-in for Minecraft's main class (see README): runs the mod's "main" then "client" entrypoints,
// as Fabric Loader does, then the console. With --datagen it runs the "fabric-datagen" entrypoints
// instead and says what they made.
package net.minecraft.client.main;

import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        if (Arrays.asList(args).contains("--datagen")) {
            for (DataGeneratorEntrypoint entrypoint : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                FabricDataGenerator generator = new FabricDataGenerator();
                entrypoint.onInitializeDataGenerator(generator);
                System.out.println("[DATAGEN] " + entrypoint.getClass().getName() + ": " + generator.packs() + " pack(s), no files written");
            }
            return;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Minecraft.getInstance().run();
    }
}
