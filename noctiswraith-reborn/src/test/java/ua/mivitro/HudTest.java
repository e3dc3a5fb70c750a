/*
 * Tests what the HUD, toasts, low-health edge, death report and alerts draw. It runs the game
 * through Game and reads its [TEXT], [ITEM], [CHAT], [CLIPBOARD] and [WEATHER] lines or PNG
 * screenshots saved in the game folder. Drawn lines carry their x and y, so positions are checked
 * too.
 */
package ua.mivitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudTest {
    @TempDir
    Path dir;

    /**
     * Reads a screenshot from the game folder and drops the alpha byte, so results compare as
     * 0xRRGGBB.
     */
    private int pixel(String file, int x, int y) throws Exception {
        BufferedImage image = ImageIO.read(new File(dir.toFile(), file));
        return image.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void hudDrawsPanelModulesBarsAndArmour() throws Exception {
        // Holding a pickaxe at 1500/1561 leaves 61 durability, and the helmet's 63 of 363 is
        // 17.4%, shown as 17%. x -3.9 is shown as -3.
        Game game = new Game(dir).play("join", "say /noctis at", "say /noctis fp", "pos 10.7 64 -3.9",
                "hold diamond_pickaxe 1500/1561", "wear head diamond_helmet 300/363", "rain", "frame", "weather",
                "mode creative", "say /noctis weather", "rain", "frame", "weather");
        // The survival part runs from the first drawn text to the first weather reading.
        String survival = game.out.substring(game.out.indexOf("[TEXT]"), game.out.indexOf("[WEATHER]"));
        for (String line : List.of("[TEXT] 13 11 #FFFFFFFF §c§lNOCTIS §f§lWRAITH", "[TEXT] 13 29 #FFFFFFFF §7FPS: §f60",
                "[TEXT] 13 41 #FFFFFFFF §7XYZ: §f10 64 -3", "[ITEM] 13 53 diamond_pickaxe", "[TEXT] 33 57 #FFFFFFFF §7DUR: §c61",
                "[TEXT] 126 202 #FFFFFFFF §cHP 20", "[TEXT] 228 202 #FFFFFFFF §6FOOD 20", "[ITEM] 308 180 diamond_helmet",
                "[TEXT] 326 184 #FFFFFFFF §c17%")) {
            assertTrue(survival.contains(line + "\n"), line + " in " + survival);
        }
        // Module names sit on rows 12 px apart from y 7; with AutoTool and FastPlace turned on,
        // there are four.
        List<String> modules = survival.lines().filter(line -> line.matches("\\[TEXT] \\d+ (7|19|31|43) .*")).toList();
        assertEquals(4, modules.size(), survival);
        List<Integer> x = new ArrayList<>();
        modules.forEach(line -> x.add(Integer.parseInt(line.split(" ")[1])));
        // Ascending x, read as widest first, means each row starts further right than the one
        // above.
        assertEquals(x.stream().sorted().toList(), x, "widest first: " + modules);
        String creative = game.out.substring(game.out.indexOf("[WEATHER]"));
        assertTrue(creative.contains("§c§lNOCTIS §f§lWRAITH") && creative.contains("diamond_pickaxe"), creative);
        // Creative mode keeps the panel and held item but hides health, food and the armour panel.
        assertFalse(creative.contains("HP 20") || creative.contains("FOOD 20") || creative.contains("diamond_helmet"), creative);
        // With NoWeather on, the survival frame reads no rain; after /noctis weather turns it off,
        // the creative frame reads full rain and thunder.
        assertEquals(List.of("[WEATHER] rain=0.0 thunder=0.0", "[WEATHER] rain=1.0 thunder=1.0"), game.lines("[WEATHER]"));
    }

    @Test
    void lowHealthDrawsPulsingEdgesAndWarning() throws Exception {
        // The red edge's strength pulses with time: three shots 400 ms apart do not all match.
        Game game = new Game(dir).play("join", "health 8", "frame", "screenshot a.png", "wait 400", "frame", "screenshot b.png",
                "wait 400", "frame", "screenshot d.png", "health 4", "frame", "mode creative", "frame", "mode survival",
                "say /noctis vignette", "frame", "screenshot c.png");
        int a = pixel("a.png", 0, 120), b = pixel("b.png", 0, 120), d = pixel("d.png", 0, 120);
        // Every shot has colour only in the red channel, and at least two neighbouring shots
        // differ.
        assertTrue((a | b | d) == ((a | b | d) & 0xFF0000) && (a != b || b != d), a + " " + b + " " + d);
        // With the vignette turned off at health 4 in survival, the edge pixel is black.
        assertEquals(0, pixel("c.png", 0, 120));
        // There is one warning across six frames, so the three frames at health 8 do not draw it.
        assertEquals(1, game.lines("[TEXT]").stream().filter(line -> line.endsWith(" §c§l⚠ LOW HEALTH ⚠")).count(), game.out);
    }

    @Test
    void vanillaBarsDrawOnlyWhenTheirFlagIsOn() throws Exception {
        Game first = new Game(dir).play("join", "frame");
        assertFalse(first.out.contains("_bar\n"), first.out);
        Path config = first.config("noctiswraith-reborn.json");
        String defaults = Files.readString(config);
        // Turns on only the vanilla armour and XP flags in the written defaults; the XP one shows
        // below as info_bar.
        Files.writeString(config, defaults.replace("\"showVanillaArmor\": false", "\"showVanillaArmor\": true")
                .replace("\"showVanillaXp\": false", "\"showVanillaXp\": true"));
        String out = new Game(dir).play("join", "wear head diamond_helmet 300/363", "frame").out;
        assertTrue(out.contains(" info_bar\n") && out.contains(" armor_bar\n"), out);
        assertFalse(out.contains(" health_bar\n") || out.contains(" food_bar\n"), out);
        // The armour panel gives way to the vanilla armour bar.
        assertFalse(out.contains("diamond_helmet"), out);
    }

    @Test
    void toastsStackAtTheTopRightAndExpire() throws Exception {
        // The join toast and the mention toast stack 46 px apart at x 251. By the second frame,
        // 3100 ms later, both have expired, so only the first frame's four lines appear.
        Game game = new Game(dir).play("join", "receive hi Player!", "wait 300", "frame", "wait 3100", "frame");
        List<String> titles = game.lines("[TEXT] 251 ");
        assertEquals(List.of("[TEXT] 251 16 #FFFFFFFF §a✔ Connected", "[TEXT] 251 30 #FFAAAAAA §7Server: §fSingleplayer",
                "[TEXT] 251 62 #FFFFFFFF §e📢 Mention", "[TEXT] 251 76 #FFAAAAAA §7hi Player!"), titles);
    }

    @Test
    void joinAndLeaveShowToastsAndGreeting() throws Exception {
        Game game = new Game(dir).play("join Lobby 127.0.0.1", "leave", "join", "wait 300", "frame");
        // Each join prints the two greeting lines naming the server, with Singleplayer when no
        // name is given; leave prints none.
        assertEquals(List.of("[CHAT] §8[§cNoctis§8] §fВітаю на §aLobby§f!", "[CHAT] §8[§cNoctis§8] §7Гарної гри!",
                "[CHAT] §8[§cNoctis§8] §fВітаю на §aSingleplayer§f!", "[CHAT] §8[§cNoctis§8] §7Гарної гри!"), game.lines("[CHAT]"));
        // The disconnect toast names the server that was left.
        assertEquals(List.of("[TEXT] 251 16 #FFFFFFFF §a✔ Connected", "[TEXT] 251 30 #FFAAAAAA §7Server: §fLobby",
                "[TEXT] 251 62 #FFFFFFFF §c✖ Disconnected", "[TEXT] 251 76 #FFAAAAAA §7Server: §fLobby",
                "[TEXT] 251 108 #FFFFFFFF §a✔ Connected", "[TEXT] 251 122 #FFAAAAAA §7Server: §fSingleplayer"), game.lines("[TEXT] 251 "));
    }

    @Test
    void deathCopiesCoordsAndCounts() throws Exception {
        // Two ticks after a death still give one report, and the count goes 1 then 2. z -3.2 is
        // shown as -4 here, while the HUD shows -3.9 as -3.
        Game game = new Game(dir).play("join", "pos 10.7 64 -3.2", "dim the_nether", "die lava", "tick", "tick", "respawn",
                "tick", "die fall", "tick", "respawn", "wait 300", "frame");
        assertEquals(List.of("[CLIPBOARD] 10 64 -4", "[CLIPBOARD] 10 64 -4"), game.lines("[CLIPBOARD]"));
        assertEquals(List.of("[CHAT] §f§cYou died at §f10 64 -4 §7(the_nether)", "[CHAT] §f§7Deaths this session: §c1",
                "[CHAT] §f§7Cause: §flava", "[CHAT] §f§cYou died at §f10 64 -4 §7(the_nether)",
                "[CHAT] §f§7Deaths this session: §c2", "[CHAT] §f§7Cause: §ffall"), game.lines("[CHAT] §f§"));
        assertEquals(2, game.lines("[TEXT]").stream().filter(line -> line.endsWith(" §c☠ You Died")).count(), game.out);
        assertTrue(game.out.contains(" §7Coords: §f10 64 -4 §8(the_nether)\n"), game.out);
    }

    @Test
    void deathSettingsTurnOutputsOff() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Turning off copyCoords and showChat stops the clipboard copy and the position and count
        // lines, but the cause line and the death screen stay.
        Files.writeString(dir.resolve("config/noctiswraith-reborn-death.json"), "{\"copyCoords\": false, \"showChat\": false}");
        Game game = new Game(dir).play("join", "die lava", "tick", "respawn", "wait 300", "frame");
        assertEquals(List.of(), game.lines("[CLIPBOARD]"));
        assertEquals(List.of("[CHAT] §f§7Cause: §flava"), game.lines("[CHAT] §f§"));
        assertTrue(game.out.contains(" §c☠ You Died\n"), game.out);
    }

    @Test
    void fullInventoryWarnsOnceUntilSlotsFree() throws Exception {
        // The list starts with an alert, not the join toast. A full inventory warns at 1 and 0
        // free slots but not at 2, and a second tick at the same fill adds no toast.
        Game game = new Game(dir).play("join", "wait 3000", "fill 35", "tick", "tick", "fill 34", "tick", "fill 10", "tick",
                "fill 36", "tick", "wait 300", "frame");
        assertEquals(List.of("[TEXT] 251 16 #FFFFFFFF §c⚠ Inventory Full", "[TEXT] 251 30 #FFAAAAAA §7Only 1 slot(s) left!",
                "[TEXT] 251 62 #FFFFFFFF §c⚠ Inventory Full", "[TEXT] 251 76 #FFAAAAAA §7Only 0 slot(s) left!"), game.lines("[TEXT] 251 "));
    }

    @Test
    void lowDurabilityWarnsOncePerItem() throws Exception {
        // Remaining durability is a share of the maximum: 10 of 250 is 4%, 24 is 9.6%, shown as
        // 9%, 5 is 2%, and 2 of 32 is 6.25%, shown as 6%. 50 of 250 (20%) does not warn, and the
        // same low item on a second tick adds no toast.
        Game game = new Game(dir).play("join", "wait 3000", "hold iron_sword 240/250", "tick", "tick", "hold iron_sword 200/250",
                "tick", "hold stone 5", "tick", "hold iron_sword 226/250", "tick", "hold iron_sword 200/250", "tick",
                "hold iron_sword 245/250", "tick", "hold golden_sword 30/32", "tick", "wait 300", "frame");
        assertEquals(List.of("[TEXT] 251 16 #FFFFFFFF §c⚠ Low Durability", "[TEXT] 251 30 #FFAAAAAA §7Iron Sword: §c4%",
                "[TEXT] 251 62 #FFFFFFFF §c⚠ Low Durability", "[TEXT] 251 76 #FFAAAAAA §7Iron Sword: §c9%",
                "[TEXT] 251 108 #FFFFFFFF §c⚠ Low Durability", "[TEXT] 251 122 #FFAAAAAA §7Iron Sword: §c2%",
                "[TEXT] 251 154 #FFFFFFFF §c⚠ Low Durability", "[TEXT] 251 168 #FFAAAAAA §7Golden Sword: §c6%"), game.lines("[TEXT] 251 "));
    }

    @Test
    void editedThemeColoursShowInTheAccentStrips() throws Exception {
        // The first run writes the default theme file, and the second run loads the edited copy.
        Path theme = new Game(dir).play("join", "frame").config("noctiswraith-reborn-theme.json");
        String defaults = Files.readString(theme);
        assertTrue(defaults.contains("\"accentColor\": \"#00AAFF\""), defaults);
        Files.writeString(theme, defaults.replace("#00AAFF", "#FF00FF"));
        Game game = new Game(dir).start().send("join");
        for (int i = 0; i < 80; i++) game.send("frame");
        game.send("screenshot hud.png").finish();
        int strip = pixel("hud.png", 5, 40);
        // Red and blue near full with zero green: the strip follows #FF00FF rather than the
        // default.
        assertTrue(strip >> 16 > 0xF0 && (strip >> 8 & 0xFF) == 0 && (strip & 0xFF) > 0xF0, Integer.toHexString(strip));
    }
}
