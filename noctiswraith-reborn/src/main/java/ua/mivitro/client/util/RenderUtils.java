package ua.mivitro.client.util;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Drawing helpers for the HUD panels.
 */
public class RenderUtils {

    /**
     * Fills the panel over a black shadow 2 px down and right, at half the panel's alpha, so the
     * shadow fades together with the panel.
     */
    public static void panelWithShadow(GuiGraphicsExtractor ctx, int x, int y, int w, int h, int color) {
        // The shadow alpha is half the panel's: 0xCC (204) gives 102, and an opaque panel gives
        // 127.
        ctx.fill(x + 2, y + 2, x + w + 2, y + h + 2, ColorUtils.withAlpha(0x000000, (color >>> 24) / 2));
        ctx.fill(x, y, x + w, y + h, color);
    }
}
