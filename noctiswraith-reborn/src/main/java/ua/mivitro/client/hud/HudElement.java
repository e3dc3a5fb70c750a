/*
 * One HUD piece, drawn each frame with HudRenderer's faded alpha in 0..1.
 */
package ua.mivitro.client.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface HudElement {
    void render(GuiGraphicsExtractor ctx, Minecraft mc, float globalAlpha);
}
