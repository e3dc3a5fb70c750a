/*
 * Tests the /noctis chat commands end to end: each test starts the game in its own temporary
 * folder through Game, types actions into it and checks the tagged lines it printed and the JSON
 * it wrote. Tests that must act between steps use start and send and end with finish; the rest use
 * play.
 */
package ua.mivitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    Path dir;

    /**
     * Used after finish, when the game has quit, so the file holds its last save.
     */
    private JsonObject json(Game game, String name) throws Exception {
        return new Gson().fromJson(Files.readString(game.config(name)), JsonObject.class);
    }

    @Test
    void noctisTogglesFlipSaveAndEcho() throws Exception {
        // Maps subcommand to ModConfig field; its ten entries match the ten ON/OFF echoes counted
        // below.
        Map<String, String> fields = Map.of("at", "autoTool", "fp", "fastPlace", "weather", "noWeather", "hud", "showHud",
                "armor", "showArmor", "vignette", "lowHealthVignette", "mention", "mentionAlert", "prefix", "chatPrefix",
                "invalert", "inventoryAlert", "duralert", "durabilityAlert");
        Game game = new Game(dir).start().send("join");
        for (String name : fields.keySet()) game.send("say /noctis " + name);
        game.finish();
        JsonObject config = json(game, "noctiswraith-reborn.json");
        // Defaults come from serializing a fresh ModConfig, so each field must end as the negation
        // of its default, whatever that default is.
        JsonObject defaults = new Gson().toJsonTree(new ua.mivitro.client.config.ModConfig()).getAsJsonObject();
        for (String field : fields.values()) {
            assertEquals(!defaults.get(field).getAsBoolean(), config.get(field).getAsBoolean(), field);
        }
        assertEquals(10, game.lines("[CHAT] §f").stream().filter(line -> line.matches(".*: §(aON|cOFF)")).count(), game.out);
        assertTrue(game.out.contains("[CHAT] §fAutoTool: §aON\n"), game.out);
    }

    @Test
    void cordsScaleThePositionAndCopyIt() throws Exception {
        // Going to the nether divides x and z by 8 and going to the overworld multiplies them by
        // 8: -1203 / 8 gives -150, and 100, -150 give 800, -1200. The mixed-case Overworld is
        // accepted, and end only prints the usage line.
        Game game = new Game(dir).play("join", "pos 800 64 -1203", "say /noctis cords nether",
                "pos 100 64 -150", "say /noctis cords Overworld", "say /noctis cords end");
        // Only two clipboard writes, so the end call copies nothing.
        assertEquals(List.of("[CLIPBOARD] 100 64 -150", "[CLIPBOARD] 800 64 -1200"), game.lines("[CLIPBOARD]"));
        List<String> chat = game.lines("[CHAT] §f");
        assertTrue(chat.get(chat.size() - 3).contains("100 64 -150"), game.out);
        assertTrue(chat.get(chat.size() - 2).contains("800 64 -1200"), game.out);
        assertTrue(chat.get(chat.size() - 1).contains("Usage: /noctis cords"), game.out);
    }

    @Test
    void servinfoNamesServerPlayersPingAndDimension() throws Exception {
        // The first servinfo runs on a named server with one other player, so Players counts 2.
        // After leave and a plain join, the same command reports the singleplayer values.
        Game game = new Game(dir).play("join Lobby 127.0.0.1", "player Alex", "ping 42", "dim the_nether",
                "say /noctis servinfo", "leave", "join", "say /noctis servinfo");
        List<String> chat = game.lines("[CHAT] §f").stream().filter(line -> line.contains(": ")).toList();
        assertEquals(List.of("[CHAT] §fServer: Lobby", "[CHAT] §fIP: 127.0.0.1", "[CHAT] §fPlayers: 2", "[CHAT] §fPing: 42 ms",
                "[CHAT] §fDimension: the_nether", "[CHAT] §fServer: Singleplayer", "[CHAT] §fIP: N/A", "[CHAT] §fPlayers: 1",
                "[CHAT] §fPing: 0 ms", "[CHAT] §fDimension: overworld"), chat);
    }

    @Test
    void reloadAppliesEditedFilesAndTheme() throws Exception {
        // Waits for the AutoTool echo, so the toggle has been handled before the files are
        // overwritten.
        Game game = new Game(dir).start().send("join", "say /noctis at");
        game.await("AutoTool: §aON");
        // The edited file holds only fastPlace, so autoTool ends up off and drops out of the
        // module list, as the assertions below show.
        Files.writeString(game.config("noctiswraith-reborn.json"), "{\"fastPlace\": true}");
        Files.writeString(game.config("noctiswraith-reborn-theme.json"), "{\"subtextColor\": \"#123456\"}");
        // The first frame draws the HUD module list, and the title frame draws the subtext in the
        // reloaded theme colour.
        game.send("say /noctis reload", "frame", "title", "frame").finish();
        assertTrue(game.out.contains("[CHAT] §fConfig reloaded"), game.out);
        assertTrue(game.out.contains(" 🧱 FastPlace\n"), game.out);
        assertFalse(game.out.contains(" ⛏ AutoTool\n"), game.out);
        // #123456 gains an opaque alpha and prints as #FF123456.
        assertTrue(game.out.contains(" #FF123456 §8v1.1.0 §7(Reborn)\n"), game.out);
    }

    @Test
    void noctisAloneGivesUsage() throws Exception {
        Game game = new Game(dir).play("join", "say /noctis");
        assertTrue(game.out.contains("[CHAT] §fUsage: /noctis <"), game.out);
    }

    @Test
    void mentionShowsToastAndPlaysSound() throws Exception {
        // Only another sender's message naming the own player alerts. A plain received line and
        // another player's chat mention alert. The mod's own [Noctis] line, a line naming someone
        // else, the own chat line and anything after /noctis mention turns the alert off do not.
        Game game = new Game(dir).play("join", "receive hi Player!", "receive [Noctis] Player", "receive hi Alex",
                "chat Alex hey Player", "chat Player me, Player", "wait 300", "frame", "say /noctis mention", "receive Player?",
                "wait 300", "frame");
        // Two sounds, one for each alerting message.
        assertEquals(2, game.lines("[SOUND] minecraft:block.note_block.pling 1.0 1.5").size(), game.out);
        assertTrue(game.out.contains(" §e📢 Mention\n") && game.out.contains(" §7hi Player!\n"), game.out);
        assertTrue(game.out.contains(" §7<Alex> hey Player\n"), game.out);
        assertFalse(game.out.contains("§7<Player> me, Player"), game.out);
        assertFalse(game.out.contains("§7[Noctis] Player"), game.out);
        assertFalse(game.out.contains("§7hi Alex"), game.out);
        assertFalse(game.out.contains("§7Player?"), game.out);
    }

    @Test
    void prefixIsAddedToChatOnly() throws Exception {
        // With the default prefix on, plain chat gets [Noctis] prepended while commands go out
        // untouched. The /noctis line itself is not sent, and after it turns the prefix off, chat
        // goes out plain.
        Game game = new Game(dir).play("join", "say hello", "say /gamemode creative", "say /noctis prefix", "say hello");
        assertEquals(List.of("[SENT] [Noctis] hello", "[SENT] /gamemode creative", "[SENT] hello"), game.lines("[SENT]"));
    }

    @Test
    void dotCommandsFlipFlagsLocally() throws Exception {
        Game game = new Game(dir).start().send("join");
        // .HUD replaces frame 10, which leaves 49 frames after it, the bound used below. Its upper
        // case is accepted, and it echoes HUD OFF.
        for (int i = 0; i < 60; i++) game.send(i == 10 ? "say .HUD" : "frame");
        game.send("say .hud", "say .vhp", "say .at", "say .fp", "say .weather", "say .armor", "say .vfood", "say .varmor",
                "say .help", "say ..", "say .nope", "frame").finish();
        for (String echo : List.of("HUD: §cOFF", "HUD: §aON", "VanillaHP: §aON", "AutoTool: §aON", "FastPlace: §aON",
                "NoWeather: §cOFF", "ArmorHUD: §cOFF", "VanillaFood: §aON", "VanillaArmor: §aON")) {
            assertTrue(game.out.contains("[CHAT] §8[§cNoctis§8] §f" + echo + "\n"), echo + " in " + game.out);
        }
        assertTrue(game.out.contains("§cNoctis Commands: §f.at, .fp"), game.out);
        // Unknown dot commands, such as .. and .nope, go to the server as prefixed chat; known
        // ones, .help included, stay local.
        assertEquals(List.of("[SENT] [Noctis] ..", "[SENT] [Noctis] .nope"), game.lines("[SENT]"));
        // The HUD fades out over the frames after .HUD: the first of them still draw it, the last not.
        String fading = game.out.substring(game.out.indexOf("HUD: §cOFF"), game.out.indexOf("HUD: §aON"));
        long drawn = fading.lines().filter(line -> line.endsWith("§c§lNOCTIS §f§lWRAITH")).count();
        assertTrue(drawn > 0 && drawn < 49, fading);
        String last = game.out.substring(game.out.lastIndexOf("[SENT]"));
        // The final frame, after .vhp, .vfood and .varmor, draws those three vanilla bars but not
        // info_bar.
        assertTrue(last.contains(" health_bar\n") && last.contains(" food_bar\n") && last.contains(" armor_bar\n"), last);
        assertFalse(last.contains(" info_bar\n"), last);
    }

    @Test
    void settingsStayAcrossRestarts() throws Exception {
        // The first game's toggle is saved in the shared folder, and the second game loads it and
        // lists AutoTool.
        new Game(dir).play("join", "say /noctis at");
        Game second = new Game(dir).play("join", "frame");
        assertTrue(second.out.contains(" ⛏ AutoTool\n"), second.out);
    }

    @Test
    void unreadableSettingsFilesGiveDefaults() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        for (String name : List.of("noctiswraith-reborn.json", "noctiswraith-reborn-theme.json", "noctiswraith-reborn-death.json")) {
            // Each file is cut off mid-object, so parsing fails.
            Files.writeString(dir.resolve("config").resolve(name), "{\"accentColor\": \"#FF00FF\",");
        }
        Game game = new Game(dir).play("join", "frame", "die lava", "tick");
        // Defaults show as NoWeather listed on the HUD and the death cause still printed in chat.
        assertTrue(game.out.contains(" ☀ NoWeather\n") && game.out.contains("[CHAT] §f§7Cause: §flava\n"), game.out);
    }

    @Test
    void emptySettingsFilesGiveDefaults() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/noctiswraith-reborn.json"), "");
        Files.writeString(dir.resolve("config/noctiswraith-reborn-theme.json"), "");
        Game game = new Game(dir).play("join", "frame");
        assertTrue(game.out.contains(" ☀ NoWeather\n") && game.out.contains(" 🛡 ArmorHUD\n"), game.out);
        assertFalse(game.out.contains(" ⛏ AutoTool\n"), game.out);
        // The empty file is left as it is rather than rewritten with defaults.
        assertEquals("", Files.readString(game.config("noctiswraith-reborn.json")));
    }
}
