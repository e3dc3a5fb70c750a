/*
 * Replaces the health and food readouts with two 80 px gradient bars near the bottom of the
 * screen, and shows an attack-cooldown strip while the attack is recharging. Displayed values are
 * eased each frame into fields that persist between calls, so the bars grow from empty on first
 * display and slide when values change. drawGradientBar does the drawing for health and food, and
 * each of those bars is skipped when the matching vanilla option is on.
 */
package ua.mivitro.client.hud.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.hud.HudElement;
import ua.mivitro.client.util.ColorUtils;

public class StatusBarsElement implements HudElement {

    /**
     * All three start at 0 and are eased every frame, even while a bar is hidden, so switching a
     * bar back on shows no jump.
     */
    private float smoothHealth = 0f;
    private float smoothFood   = 0f;
    private float smoothCooldown = 0f;

    @Override
    public void render(GuiGraphicsExtractor ctx, Minecraft mc, float alpha) {
        LocalPlayer player = mc.player;
        if (player == null) return;
        if (player.isCreative() || player.isSpectator()) return;

        int w = ctx.guiWidth(), h = ctx.guiHeight();
        // Health spans x to x+80 and food x+102 to x+182, together a 182 px span centred on the
        // screen.
        int x = w / 2 - 91;
        int y = h - 39;

        smoothHealth   = Mth.lerp(0.12f, smoothHealth,   player.getHealth());
        smoothFood     = Mth.lerp(0.12f, smoothFood,     player.getFoodData().getFoodLevel());
        smoothCooldown = Mth.lerp(0.2f,  smoothCooldown, player.getAttackStrengthScale(0));

        if (!ModState.showVanillaHealth) {
            drawGradientBar(ctx, mc, x, y, 80,
                    "§cHP " + (int)player.getHealth(),
                    smoothHealth / player.getMaxHealth(),
                    ColorUtils.parseHex(ModState.theme.healthColor),
                    alpha);
        }

        if (!ModState.showVanillaFood) {
            drawGradientBar(ctx, mc, x + 102, y, 80,
                    "§6FOOD " + player.getFoodData().getFoodLevel(),
                    smoothFood / 20f,
                    ColorUtils.parseHex(ModState.theme.foodColor),
                    alpha);
        }

        // Shown only until the eased cooldown reaches 0.99. The fill gradient is stretched across
        // the filled width, and the loop does not run at zero width, so t never divides by zero.
        if (smoothCooldown < 0.99f) {
            int barX = x + 82, barY = y - 12, barW = 40, barH = 4;
            ctx.fill(barX, barY, barX + barW, barY + barH, 0xAA000000);
            int fillW = (int)(barW * smoothCooldown);
            
            int colorFrom = 0xFFFFAA00;
            int colorTo = 0xFFFF3300;
            for (int i = 0; i < fillW; i++) {
                float t = (float)i / fillW;
                int c = ColorUtils.lerpColor(colorFrom, colorTo, t);
                ctx.fill(barX + i, barY, barX + i + 1, barY + barH, c);
            }
            ctx.fill(barX, barY, barX + fillW, barY + 1, 0x55FFFFFF);
        }
    }

    private void drawGradientBar(GuiGraphicsExtractor ctx, Minecraft mc, int x, int y, int width, 
                                 String text, float progress, int baseColor, float alpha) {
        // Progress is clamped, so eased health above a lowered maximum still fills only the bar.
        int fillWidth = (int)(width * Mth.clamp(progress, 0, 1));
        int barHeight = 8;
        
        ctx.fill(x - 1, y - 1, x + width + 1, y + barHeight + 1, 0xAA000000);
        ctx.fill(x, y, x + width, y + barHeight, 0xAA222222);

        for (int i = 0; i < fillWidth; i++) {
            // Colour depends on the column's position across the full width and drifts at most 30%
            // toward red: column 79 of 80 gets t = 0.9875, which scales to about 0.3.
            float t = (float)i / width;
            int color = ColorUtils.lerpColor(
                ColorUtils.withAlpha(baseColor, (int)(255 * alpha)),
                ColorUtils.withAlpha(0xFF0000, (int)(255 * alpha)),
                t * 0.3f
            );
            ctx.fill(x + i, y, x + i + 1, y + barHeight, color);
        }

        ctx.fill(x, y, x + fillWidth, y + 1, 0x55FFFFFF);
        ctx.text(mc.font, text, x + 4, y + 1, 0xFFFFFFFF);
    }
}
