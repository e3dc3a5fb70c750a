package ua.mivitro.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import ua.mivitro.NoctisWraithReborn;

/**
 * Reads and writes ModConfig as JSON in the config directory, in the same way as ThemeConfig.
 */
public class ConfigManager {
    /**
     * Pretty printing keeps the file readable for hand editing.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is resolved once, when the class loads.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir()
            .resolve("noctiswraith-reborn.json");

    /**
     * A missing file is written with the defaults; an empty file, a read error or a parse error
     * gives the defaults without touching the file.
     */
    public static ModConfig load() {
        if (!Files.exists(CONFIG_PATH)) {
            ModConfig config = new ModConfig();
            save(config);
            return config;
        }

        try {
            // Gson returns null for an empty file, which is why defaults are returned in that
            // case.
            ModConfig config = GSON.fromJson(Files.readString(CONFIG_PATH), ModConfig.class);
            return config != null ? config : new ModConfig();
        } catch (IOException | JsonParseException e) {
            NoctisWraithReborn.LOGGER.error("Failed to load config: {}", e.getMessage());
            return new ModConfig();
        }
    }

    /**
     * Errors are logged, not thrown, so a failed save leaves the old file in place and the caller
     * carries on.
     */
    public static void save(ModConfig config) {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            NoctisWraithReborn.LOGGER.error("Failed to save config: {}", e.getMessage());
        }
    }
}
