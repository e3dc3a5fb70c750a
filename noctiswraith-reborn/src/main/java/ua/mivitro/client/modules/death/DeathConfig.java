/*
 * Holds the death tracker's on/off switches and reads and writes them as pretty-printed JSON in
 * the Fabric config folder.
 */
package ua.mivitro.client.modules.death;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import ua.mivitro.NoctisWraithReborn;

public class DeathConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("noctiswraith-reborn-death.json");

    public boolean enabled    = true;
    public boolean copyCoords = true;
    public boolean showToast  = true;
    public boolean showChat   = true;
    public boolean showCause  = true;

    /**
     * A missing file is written with the defaults. Empty content makes Gson return null, which
     * yields defaults without writing. A read or parse error is logged and also yields defaults,
     * leaving the file as it is. Keys absent from the JSON keep their field defaults, because Gson
     * builds the object through the no-argument constructor.
     */
    public static DeathConfig load() {
        if (!Files.exists(CONFIG_PATH)) {
            DeathConfig config = new DeathConfig();
            save(config);
            return config;
        }
        try {
            DeathConfig config = GSON.fromJson(Files.readString(CONFIG_PATH), DeathConfig.class);
            return config != null ? config : new DeathConfig();
        } catch (IOException | JsonParseException e) {
            NoctisWraithReborn.LOGGER.error("Failed to load death config: {}", e.getMessage());
            return new DeathConfig();
        }
    }

    /**
     * Parent folders are created first. A write failure is only logged and never thrown.
     */
    public static void save(DeathConfig config) {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            NoctisWraithReborn.LOGGER.error("Failed to save death config: {}", e.getMessage());
        }
    }
}
