/*
 * Detects a death when the death screen appears. Each death is reported as DeathConfig allows:
 * clipboard coordinates, a toast, chat lines with a session death count, and the cause. The config
 * loads once at class initialisation and is shared through getConfig.
 */
package ua.mivitro.client.modules.death;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.core.BlockPos;

import ua.mivitro.client.NoctisCommand;
import ua.mivitro.client.ToastManager;
import ua.mivitro.client.config.ModState;
import ua.mivitro.client.util.ColorUtils;

public class DeathTracker {

    private static final DeathConfig config    = DeathConfig.load();
    private static boolean           deathHandled = false;
    private static int               deathCount = 0;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // deathHandled is set on the first tick the death screen shows and is cleared on any
            // tick without it, so one death is handled only once.
            boolean onDeathScreen = mc.gui.screen() instanceof DeathScreen;
            if (onDeathScreen && !deathHandled) {
                deathHandled = true;
                onPlayerDeath(mc);
            } else if (!onDeathScreen) {
                deathHandled = false;
            }
        });
    }

    private static void onPlayerDeath(Minecraft mc) {
        // This returns before the counter is incremented, so deaths while disabled are left out of
        // deathCount.
        if (mc.player == null || !config.enabled) return;

        BlockPos pos     = mc.player.blockPosition();
        String dimension = mc.level != null ? mc.level.dimension().identifier().getPath() : "unknown";
        // The coordinates are space-separated, for example 10 64 -5. The dimension is only the
        // identifier's path, such as the_nether.
        String coords    = pos.getX() + " " + pos.getY() + " " + pos.getZ();

        if (config.copyCoords) {
            mc.keyboardHandler.setClipboard(coords);
        }
        deathCount++;
        if (config.showToast) {
            ToastManager.show(
                    "§c☠ You Died",
                    "§7Coords: §f" + coords + " §8(" + dimension + ")",
                    ColorUtils.parseHex(ModState.theme.healthColor)
            );
        }
        if (config.showChat) {
            NoctisCommand.sendMsg("§cYou died at §f" + coords + " §7(" + dimension + ")");
            NoctisCommand.sendMsg("§7Deaths this session: §c" + deathCount);
        }
        if (config.showCause && mc.player.getLastDamageSource() != null) {
            // getMsgId returns the damage source's message id rather than a sentence. This line
            // depends on showCause alone, not on showChat.
            String cause = mc.player.getLastDamageSource().getMsgId();
            NoctisCommand.sendMsg("§7Cause: §f" + cause);
        }
    }

    public static int getDeathCount() { return deathCount; }
    public static DeathConfig getConfig() { return config; }
}
