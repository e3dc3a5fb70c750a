/*
 * Tests key bindings, the settings screen and the tab list by driving the game through Game and
 * checking its tagged output and the saved config.
 */
package ua.mivitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControlsTest {
    @TempDir
    Path dir;

    @Test
    void keysFlipSaveAndEcho() throws Exception {
        // Each key press flips one setting and echoes it; key 72 pressed twice turns FastPlace on
        // and back off.
        Game game = new Game(dir).play("join", "key 71", "key 72", "key 72", "key 74", "key 75", "tick");
        assertEquals(List.of("[CHAT] §fAutoTool: §aON", "[CHAT] §fFastPlace: §aON", "[CHAT] §fFastPlace: §cOFF",
                "[CHAT] §fNoWeather: §cOFF", "[CHAT] §fHUD: §cOFF"), game.lines("[CHAT] §f"));
        String config = Files.readString(game.config("noctiswraith-reborn.json"));
        for (String field : List.of("\"autoTool\": true", "\"fastPlace\": false", "\"noWeather\": false", "\"showHud\": false")) {
            assertTrue(config.contains(field), field + " in " + config);
        }
    }

    @Test
    void settingsScreenSavesOnlyOnSave() throws Exception {
        // key 344 opens the settings screen. The AutoTool click is kept by Save, while the
        // FastPlace click on the second opening is dropped when the screen closes without Save.
        Game game = new Game(dir).play("join", "key 344", "tick", "frame", "click AutoTool", "click Save",
                "key 344", "tick", "click FastPlace", "close");
        assertEquals(List.of("[SCREEN] Noctis Wraith Settings", "[SCREEN] none", "[SCREEN] Noctis Wraith Settings", "[SCREEN] none"),
                game.lines("[SCREEN]"));
        // The section names, and each setting with its Yes or No state as shown on first opening.
        for (String text : List.of("Modules", "HUD", "Chat", "Alerts", "AutoTool: §cNo", "FastPlace: §cNo", "NoWeather: §aYes",
                "HUD: §aYes", "ArmorHUD: §aYes", "Low Health Vignette: §aYes", "Mention Alert: §aYes", "Chat Prefix: §aYes",
                "Inventory Alert: §aYes", "Durability Alert: §aYes", "Save")) {
            assertTrue(game.out.contains(" " + text + "\n"), text + " in " + game.out);
        }
        String config = Files.readString(game.config("noctiswraith-reborn.json"));
        assertTrue(config.contains("\"autoTool\": true") && config.contains("\"fastPlace\": false"), config);
    }

    @Test
    void tabListPrefixesOwnName() throws Exception {
        Game game = new Game(dir).play("join", "player Alex 30", "tab");
        // Only the own name gets the prefix.
        assertEquals(List.of("[TAB] §b§l[N] §rPlayer", "[TAB] Alex"), game.lines("[TAB]"));
    }
}
