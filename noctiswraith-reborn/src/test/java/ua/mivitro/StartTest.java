/*
 * Tests start-up: that the entrypoints log and write settings, that the title screen carries the
 * overlay, and that --datagen runs only the data generator.
 */
package ua.mivitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void entrypointsRunAtStart() throws Exception {
        // With no actions, input closes at once and the game starts and quits.
        Game game = new Game(dir).play();
        assertTrue(game.log.contains("Noctis Wraith initialized!"), game.log);
        // DeathTracker.register, called by the client entrypoint, writes the death settings.
        assertTrue(Files.exists(dir.resolve("config/noctiswraith-reborn-death.json")));
    }

    @Test
    void titleScreenShowsTheOverlayAppliedByMixin() throws Exception {
        Game game = new Game(dir).play("title", "frame");
        // The game's own MINECRAFT title text is still drawn alongside the overlay.
        assertTrue(game.out.contains("[TEXT] 186 30 #FFFFFFFF MINECRAFT"), game.out);
        for (String text : List.of(" §l§cNOCTIS §fWRAITH\n", " §8v1.1.0 §7(Reborn)\n", "[TEXT] 5 5 #FFAAAAAA §7Player\n",
                " §7online\n", " §f60 §7FPS\n", "[TEXT] 5 225 #FFAAAAAA §8© 2026 Kestrel Labs\n")) {
            assertTrue(game.out.contains(text), text + " in " + game.out);
        }
        assertTrue(Files.exists(dir.resolve("config/noctiswraith-reborn.json")));
        assertTrue(Files.exists(dir.resolve("config/noctiswraith-reborn-theme.json")));
    }

    @Test
    void datagenRunsTheDataGeneratorOnly() throws Exception {
        Game game = new Game(dir).start("--datagen").finish();
        // The output is exactly one line, reporting no packs and no files.
        assertEquals(List.of("[DATAGEN] ua.mivitro.client.NoctisWraithRebornDataGenerator: 0 pack(s), no files written"),
                game.out.lines().toList());
        // The main initializer's log line is absent, so normal start-up is skipped.
        assertFalse(game.log.contains("Noctis Wraith initialized!"));
    }
}
