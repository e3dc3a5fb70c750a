/*
 * Drives the mod's HUD each frame. It applies the no-weather option, eases a shared fade value
 * toward shown or hidden, passes that value to four HudElement instances in list order, and
 * finally draws a red low-health vignette. The fade value lives in this object between calls, so
 * one HudRenderer should be reused across frames. Once the HUD has faded out, neither the elements
 * nor the vignette are drawn.
 */
package ua.mivitro.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Mth;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.hud.elements.ArmorPanelElement;
import ua.mivitro.client.hud.elements.ArrayListElement;
import ua.mivitro.client.hud.elements.InfoPanelElement;
import ua.mivitro.client.hud.elements.StatusBarsElement;

public class HudRenderer {

    private final List<HudElement> elements = new ArrayList<>();
    private float hudAlpha = 0f;

    public HudRenderer() {
        // Elements are drawn in this order, so later ones paint over earlier ones where they
        // overlap.
        elements.add(new InfoPanelElement());
        elements.add(new ArrayListElement());
        elements.add(new StatusBarsElement());
        elements.add(new ArmorPanelElement());
    }

    public void render(GuiGraphicsExtractor ctx, Minecraft mc) {
        if (mc.player == null) return;

        // While the option is on, rain and thunder levels are zeroed on every call, before the
        // fade check, so this works even with the HUD hidden.
        if (ModState.noWeather && mc.level != null) {
            mc.level.setRainLevel(0.0f);
            mc.level.setThunderLevel(0.0f);
        }

        // Moves 10% of the remaining distance per call: with the HUD turned on from 0 it goes 0.1,
        // 0.19, 0.271 and so on, so the fade speed depends on the frame rate.
        hudAlpha = Mth.lerp(0.1f, hudAlpha, ModState.showHud ? 1.0f : 0.0f);
        if (hudAlpha < 0.01f) return;

        for (HudElement element : elements) {
            element.render(ctx, mc, hudAlpha);
        }

        renderLowHealthVignette(ctx, mc);
    }

    private void renderLowHealthVignette(GuiGraphicsExtractor ctx, Minecraft mc) {
        if (mc.player == null) return;
        if (mc.player.isCreative() || mc.player.isSpectator()) return;
        if (!ModState.lowHealthVignette) return;

        float health = mc.player.getHealth();
        float maxHealth = mc.player.getMaxHealth();
        float healthPercent = health / maxHealth;

        // Only below half health: 8 of 20 gives 0.4 and carries on, while 12 of 20 gives 0.6 and
        // stops here.
        if (healthPercent >= 0.5f) return;

        int w = ctx.guiWidth();
        int h = ctx.guiHeight();
        
        // At 0.4 the divisor is 200 + 0.6*300 = 380 ms, a sine period of about 2.4 s. Lower health
        // gives a larger divisor and a slower pulse, and intensity 0.6*pulse caps the edge alpha
        // at 72 of 255.
        float pulseSpeed = 200.0f + (1.0f - healthPercent) * 300.0f;
        float pulse = (float) (Math.sin(System.currentTimeMillis() / (double) pulseSpeed) * 0.5 + 0.5);
        float intensity = (1.0f - healthPercent) * pulse;

        int vignetteSize = 100;
        int maxAlpha = (int) (intensity * 120);

        // Each edge is 100 one-pixel strips whose alpha falls linearly from maxAlpha at the border
        // to 1% of it at the inner end. The corners are covered by both a horizontal and a
        // vertical strip.
        for (int i = 0; i < vignetteSize; i++) {
            float t = (float) i / vignetteSize;
            int alpha = (int) (maxAlpha * (1.0f - t));
            ctx.fill(0, i, w, i + 1, (alpha << 24) | 0xFF0000);
        }

        for (int i = 0; i < vignetteSize; i++) {
            float t = (float) i / vignetteSize;
            int alpha = (int) (maxAlpha * (1.0f - t));
            ctx.fill(0, h - i - 1, w, h - i, (alpha << 24) | 0xFF0000);
        }

        for (int i = 0; i < vignetteSize; i++) {
            float t = (float) i / vignetteSize;
            int alpha = (int) (maxAlpha * (1.0f - t));
            ctx.fill(i, 0, i + 1, h, (alpha << 24) | 0xFF0000);
        }

        for (int i = 0; i < vignetteSize; i++) {
            float t = (float) i / vignetteSize;
            int alpha = (int) (maxAlpha * (1.0f - t));
            ctx.fill(w - i - 1, 0, w - i, h, (alpha << 24) | 0xFF0000);
        }

        // Below a quarter of health, a whole-screen red wash with alpha up to 60 pulses on top of
        // the edges, using a fixed 150 ms divisor (a period of about 0.94 s).
        if (healthPercent < 0.25f) {
            float heartbeat = (float) (Math.sin(System.currentTimeMillis() / 150.0) * 0.5 + 0.5);
            int heartbeatAlpha = (int) (heartbeat * 60);
            ctx.fill(0, 0, w, h, (heartbeatAlpha << 24) | 0xFF0000);
        }

        if (healthPercent < 0.25f) {
            String warning = "§c§l⚠ LOW HEALTH ⚠";
            int textWidth = mc.font.width(warning);
            // Centred horizontally, 50 px below the middle of the screen.
            ctx.text(mc.font, warning, (w - textWidth) / 2, h / 2 + 50, 0xFFFFFFFF);
        }
    }
}
