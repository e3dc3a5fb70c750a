/*
 * Tests AutoTool and FastPlace in play through Game, reading the [SLOT] and [USE] lines.
 */
package ua.mivitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModulesTest {
    @TempDir
    Path dir;

    @Test
    void autoToolSelectsTheFastestHotbarSlotWhileMining() throws Exception {
        // Mining before /noctis at changes nothing. After it, stone picks slot 5 over the equal
        // pickaxe in slot 8, oak_log picks the stone axe and dirt picks the shovel. Glass, which
        // no item speeds, leaves slot 0.
        Game game = new Game(dir).play("join", "slot 0 wooden_shovel", "slot 2 iron_pickaxe", "slot 5 diamond_pickaxe",
                "slot 7 stone_axe", "slot 8 diamond_pickaxe", "mine stone 3", "say /noctis at", "mine stone 3", "mine oak_log",
                "slot 1 diamond_axe", "tick", "mine dirt", "mine glass", "frame");
        assertEquals(List.of("[SLOT] 5 diamond_pickaxe", "[SLOT] 7 stone_axe", "[SLOT] 0 wooden_shovel"), game.lines("[SLOT]"));
        assertTrue(game.out.contains("[ITEM] 13 53 wooden_shovel\n"), game.out);
    }

    @Test
    void fastPlaceUsesTheHeldItemEveryTick() throws Exception {
        Game game = new Game(dir).play("join", "slot 0 cobblestone 64", "use 8", "say /noctis fp", "use 8", "say /noctis fp", "use 8");
        String uses = game.out.lines().filter(line -> line.startsWith("[USE]") || line.contains("FastPlace"))
                .map(line -> line.equals("[USE] cobblestone") ? "u" : "|").collect(Collectors.joining());
        // Each use 8 gives two uses normally and eight with FastPlace on, one per tick; | marks
        // each FastPlace echo.
        assertEquals("uu|uuuuuuuu|uu", uses);
    }
}
