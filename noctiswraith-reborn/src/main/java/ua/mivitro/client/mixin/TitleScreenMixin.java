/*
 * Draws an overlay on the title screen after vanilla's own render state. It adds an animated logo
 * and version line, the user with a pulsing status dot, FPS, a footer, a watermark and an edge
 * frame. Colours are parsed from the ModState theme on every frame, and all motion is timed by the
 * wall clock rather than partialTick.
 */
package ua.mivitro.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.util.ColorUtils;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin extends Screen {

    /**
     * This is set once when the class loads, not when the screen opens. The half-second slide-in
     * therefore plays only the first time, and later openings show everything already in its final
     * place.
     */
    private static final long START_TIME = System.currentTimeMillis();

    protected TitleScreenMixin(Component title) {
        super(title);
    }

    /**
     * TAIL runs after vanilla's drawing, so these elements land on top of it.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void renderNoctisText(GuiGraphicsExtractor context, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        int w = this.width;
        int h = this.height;
        long time = System.currentTimeMillis();

        // Theme colors
        int accent = ColorUtils.parseHex(ModState.theme.accentColor);
        int text = ColorUtils.parseHex(ModState.theme.textColor);
        int subtext = ColorUtils.parseHex(ModState.theme.subtextColor);
        int bgColor = ColorUtils.parseHex(ModState.theme.bgColor);

        // Animation values
        float appear = Mth.clamp((time - START_TIME) / 500f, 0f, 1f);
        // appear rises linearly from 0 to 1 over 500 ms and then holds. Each sine is mapped into
        // the 0 to 1 range: pulse repeats about every 2.5 s and glow about every 6.3 s.
        float pulse = (float) (Math.sin(time / 400.0) * 0.5 + 0.5);
        float glow = (float) (Math.sin(time / 1000.0) * 0.5 + 0.5);

        // Main logo with pulsing color
        int logoColor = ColorUtils.lerpColor(accent, text, pulse);
        // With a height of 240, h / 4 is 60, so the logo slides from y 60 to 80 and the version
        // line from 60 to 100.
        int logoY = (int)(h / 4 + 20 * appear);

        // Shadow text
        context.centeredText(this.font, "§l§cNOCTIS §fWRAITH", w / 2 + 1, logoY + 1, 0xAA000000);
        // A translucent black copy is drawn one pixel right and down first, so it shows as a
        // shadow under this text.
        context.centeredText(this.font, "§l§cNOCTIS §fWRAITH", w / 2, logoY, logoColor);

        // Version
        String version = "§8v1.1.0 §7(Reborn)";
        int versionY = (int)(h / 4 + 40 * appear);
        context.centeredText(this.font, version, w / 2, versionY, subtext);

        // Winter decoration - animated line
        int lineWidth = (int)(120 * appear);
        // The rule grows from 0 to 120 pixels and stays centred, because its left edge moves back
        // by half its current width.
        int lineX = (w / 2) - (lineWidth / 2);
        int lineY = (h / 4) + 52;
        context.fill(lineX, lineY, lineX + lineWidth, lineY + 1, accent);

        // Player info
        if (Minecraft.getInstance().getUser() != null) {
            String user = "§7" + Minecraft.getInstance().getUser().getName();
            context.text(this.font, user, 5, 5, subtext);

            // Status indicator with glow
            int onlineColor = ColorUtils.parseHex(ModState.theme.lightColorGood);
            int onlineAlpha = (int)(glow * 255);
            context.fill(5, 16, 9, 20, ColorUtils.withAlpha(onlineColor, onlineAlpha));
            context.text(this.font, "§7online", 12, 16, subtext);
        }

        // FPS
        if (Minecraft.getInstance().getFps() > 0) {
            // The text is right-aligned by its measured width, which keeps the 5-pixel margin for
            // any digit count.
            String fps = "§f" + Minecraft.getInstance().getFps() + " §7FPS";
            int fpsWidth = this.font.width(fps);
            context.text(this.font, fps, w - fpsWidth - 5, 5, text);
        }

        // Winter border effect
        int copyrightLineWidth = (int)(80 + glow * 40);
        context.fill(5, h - 25, 5 + copyrightLineWidth, h - 24, accent);

        // Copyright
        context.text(this.font, "§8© 2026 Kestrel Labs", 5, h - 15, subtext);

        // Brand watermark
        float brandPulse = (float) (Math.sin(time / 600.0) * 0.3 + 0.7);
        // brandPulse ranges from 0.4 to 1.0, so the watermark's alpha swings between 102 and 255.
        String brand = "§8§lNOCTIS";
        int brandWidth = this.font.width(brand);
        int brandAlpha = (int)(brandPulse * 255);
        context.text(this.font, brand, w - brandWidth - 5, h - 30, ColorUtils.withAlpha(0xFF666666, brandAlpha));
        context.fill(w - brandWidth - 5, h - 26, w - 5, h - 25, accent);

        // Winter frame effect
        renderWinterFrame(context, w, h, accent, bgColor);
    }

    /**
     * The translucent 2-pixel edges are drawn first and the solid 10-pixel L-shaped corner marks
     * second, so the corners cover the edges where they overlap.
     */
    private void renderWinterFrame(GuiGraphicsExtractor context, int w, int h, int accent, int bgColor) {
        // Top and bottom frames
        context.fill(0, 0, w, 2, ColorUtils.withAlpha(accent, 100));
        context.fill(0, h - 2, w, h, ColorUtils.withAlpha(accent, 100));

        // Side frames
        context.fill(0, 0, 2, h, ColorUtils.withAlpha(accent, 100));
        context.fill(w - 2, 0, w, h, ColorUtils.withAlpha(accent, 100));

        // Corner accents
        context.fill(0, 0, 10, 2, accent);        // top-left
        context.fill(0, 0, 2, 10, accent);
        context.fill(w - 10, 0, w, 2, accent);     // top-right
        context.fill(w - 2, 0, w, 10, accent);
        context.fill(0, h - 2, 10, h, accent);    // bottom-left
        context.fill(0, h - 10, 2, h, accent);
        context.fill(w - 10, h - 2, w, h, accent); // bottom-right
        context.fill(w - 2, h - 10, w, h, accent);
    }
}
