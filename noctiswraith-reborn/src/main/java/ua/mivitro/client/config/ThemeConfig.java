/*
 * Loads and saves the colour theme as pretty-printed JSON in the Fabric config directory, with
 * defaults given as field initialisers. Colours are kept as hex strings and bgAlpha as a plain
 * int; nothing here parses or range-checks them.
 */
package ua.mivitro.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import ua.mivitro.NoctisWraithReborn;

public class ThemeConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir()
            .resolve("noctiswraith-reborn-theme.json");

    public String accentColor = "#00AAFF";
    public String bgColor = "#000000";
    public String textColor = "#FFFFFF";
    public String subtextColor = "#AAAAAA";
    public String healthColor = "#CC0000";
    public String foodColor = "#D4811D";
    public String armorColor = "#4488FF";
    public String lightColorGood = "#00FF00";
    public String lightColorBad = "#FF0000";
    public int bgAlpha = 144;

    public static ThemeConfig load() {
        // On first run the defaults are written out, so later loads take the parse path.
        if (!Files.exists(CONFIG_PATH)) {
            ThemeConfig config = new ThemeConfig();
            save(config);
            return config;
        }

        try {
            ThemeConfig config = GSON.fromJson(Files.readString(CONFIG_PATH), ThemeConfig.class);
            // Gson returns null for empty input, which falls back to defaults; fields absent from
            // the JSON keep their initialiser values because Gson uses the no-arg constructor.
            return config != null ? config : new ThemeConfig();
        } catch (IOException | JsonParseException e) {
            NoctisWraithReborn.LOGGER.error("Failed to load theme: {}", e.getMessage());
            // A read or parse error is logged and defaults are returned without overwriting the
            // file.
            return new ThemeConfig();
        }
    }

    public static void save(ThemeConfig config) {
        try {
            // createDirectories succeeds when the directory already exists; a write error is only
            // logged, so callers never see a failure.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            NoctisWraithReborn.LOGGER.error("Failed to save theme: {}", e.getMessage());
        }
    }
}
