/*
 * Keeps a static list of timed notification cards and draws them stacked down the top-right of the
 * HUD. Callers add toasts with show or showWithItem, and render, which runs once per HUD frame,
 * both draws them and removes any older than three seconds. Each card slides in from the right,
 * scales up, fades in and out, and draws a progress bar that shrinks to nothing at expiry. All
 * timing comes from wall-clock milliseconds compared against each toast's creation time.
 */
package ua.mivitro.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.util.ColorUtils;

public class ToastManager {

    /**
     * All times are in milliseconds. The fade-out uses twice FADE_MS, so 600 ms, while the fade-in
     * uses 300 ms.
     */
    private static final long DURATION_MS = 3000;
    private static final long FADE_MS = 300;
    private static final long SLIDE_MS = 250;
    private static final long SCALE_MS = 150;
    private static final int WIDTH = 180;
    private static final int HEIGHT = 40;
    private static final int ACCENT_WIDTH = 3;

    /**
     * The item is null for plain toasts, which draw their text further left.
     */
    private record Toast(Component title, Component subtitle, int accentColor, long createdAt, ItemStack item) {}

    /**
     * Toasts stay in insertion order, so the oldest sits at the top. Removing an expired one moves
     * the cards below it up in the same frame.
     */
    private static final List<Toast> toasts = new ArrayList<>();

    public static void show(Component title, Component subtitle, int accentColor) {
        toasts.add(new Toast(title, subtitle, accentColor, System.currentTimeMillis(), null));
    }

    public static void showWithItem(Component title, Component subtitle, int accentColor, ItemStack item) {
        toasts.add(new Toast(title, subtitle, accentColor, System.currentTimeMillis(), item));
    }

    public static void show(String title, String subtitle, int accentColor) {
        show(Component.literal(title), Component.literal(subtitle), accentColor);
    }

    public static void showWithItem(String title, String subtitle, int accentColor, ItemStack item) {
        showWithItem(Component.literal(title), Component.literal(subtitle), accentColor, item);
    }

    public static void render(GuiGraphicsExtractor ctx, Minecraft mc) {
        if (toasts.isEmpty()) return;

        long now = System.currentTimeMillis();
        int w = ctx.guiWidth();
        // Cards start 8 px from the top, and each one steps down by HEIGHT + 6 = 46 px.
        int y = 8;

        Iterator<Toast> it = toasts.iterator();
        while (it.hasNext()) {
            Toast toast = it.next();
            long elapsed = now - toast.createdAt();

            // Expired toasts are removed through the iterator, which allows removal during the
            // loop, and are not drawn.
            if (elapsed >= DURATION_MS) {
                it.remove();
                continue;
            }

            float alpha = computeAlpha(elapsed);
            float slide = computeSlide(elapsed);
            float scale = computeScale(elapsed);

            // At slide = 1 the card sits at w - 180 + 196 - 8 = w + 8, fully off-screen to the
            // right. At slide = 0 it rests at w - 188, leaving an 8 px margin from the right edge.
            int x = (w - WIDTH) + (int) (slide * (WIDTH + 16)) - 8;

            draw(ctx, mc, toast, x, y, alpha, scale, elapsed);
            y += HEIGHT + 6;
        }
    }

    /**
     * Alpha ramps from 0 to 1 over the first 300 ms, stays at 1, then falls linearly over the last
     * 600 ms. At elapsed = 2700 the remaining time is 300, giving 300 / 600 = 0.5.
     */
    private static float computeAlpha(long elapsed) {
        if (elapsed < FADE_MS) return (float) elapsed / FADE_MS;
        long remaining = DURATION_MS - elapsed;
        if (remaining < FADE_MS * 2) return (float) remaining / (FADE_MS * 2);
        return 1.0f;
    }

    /**
     * Eases out as 1 - t². At 125 ms t is 0.5, so slide is 0.75 and the card is 147 px right of
     * its resting spot. From 250 ms on it stays at 0.
     */
    private static float computeSlide(long elapsed) {
        if (elapsed >= SLIDE_MS) return 0f;
        float t = (float) elapsed / SLIDE_MS;
        return 1f - t * t;
    }

    /**
     * Grows linearly from 85 % to full size over 150 ms, so at 75 ms the scale is 0.925.
     */
    private static float computeScale(long elapsed) {
        if (elapsed >= SCALE_MS) return 1f;
        float t = (float) elapsed / SCALE_MS;
        return Mth.lerp(t, 0.85f, 1.0f);
    }

    private static void draw(GuiGraphicsExtractor ctx, Minecraft mc, Toast toast,
                              int x, int y, float alpha, float scale, long elapsed) {
        int bgColor = ColorUtils.parseHex(ModState.theme.bgColor);
        int accentColor = ColorUtils.parseHex(ModState.theme.accentColor);
        int textColor = ColorUtils.parseHex(ModState.theme.textColor);
        int subColor = ColorUtils.parseHex(ModState.theme.subtextColor);

        int bg = ColorUtils.withAlpha(bgColor, (int)(alpha * 220));
        // A toast accent of 0 falls back to the theme accent, so pure transparent black cannot be
        // chosen as a per-toast accent.
        int accent = ColorUtils.withAlpha(toast.accentColor() != 0 ? toast.accentColor() : accentColor, (int)(alpha * 255));
        int text = ColorUtils.withAlpha(textColor, (int)(alpha * 255));
        int sub = ColorUtils.withAlpha(subColor, (int)(alpha * 255));

        ctx.pose().pushMatrix();
        // Translating to the card's centre, scaling, then translating back makes the card grow
        // around its centre instead of its top-left corner.
        ctx.pose().translate(x + WIDTH / 2f, y + HEIGHT / 2f);
        ctx.pose().scale(scale, scale);
        ctx.pose().translate(-(x + WIDTH / 2f), -(y + HEIGHT / 2f));

        int outerBorder = 0xAA000000;
        ctx.fill(x - 1, y - 1, x + WIDTH + 1, y + HEIGHT + 1, outerBorder);

        ctx.fill(x, y, x + WIDTH, y + HEIGHT, bg);

        // Draws a 1 px-per-row vertical gradient on the accent strip, from the full accent color
        // toward alpha 100, both scaled by the fade.
        for (int i = 0; i < HEIGHT; i++) {
            float t = (float) i / HEIGHT;
            int c = ColorUtils.lerpColor(accent, ColorUtils.withAlpha(accent, (int)(alpha * 100)), t);
            ctx.fill(x, y + i, x + ACCENT_WIDTH, y + i + 1, c);
        }

        if (toast.item() != null) {
            // The icon sits at x + 10, and the text moves from x + 12 to x + 32 so it clears the
            // 16 px item sprite.
            ctx.item(toast.item(), x + 10, y + 12);
            ctx.text(mc.font, toast.title(), x + 32, y + 8, text);
            ctx.text(mc.font, toast.subtitle(), x + 32, y + 22, sub);
        } else {
            ctx.text(mc.font, toast.title(), x + 12, y + 8, text);
            ctx.text(mc.font, toast.subtitle(), x + 12, y + 22, sub);
        }

        float progress = 1.0f - (float) elapsed / DURATION_MS;
        // The bar's width shrinks from 174 px (180 minus twice the accent width) to 0 as the toast
        // ages. It starts right after the accent strip on the card's bottom row, so at full width
        // it stops 3 px before the right edge.
        int progressWidth = (int)((WIDTH - 2 * ACCENT_WIDTH) * progress);
        ctx.fill(x + ACCENT_WIDTH, y + HEIGHT - 1, x + ACCENT_WIDTH + progressWidth, y + HEIGHT, accent);

        ctx.pose().popMatrix();
    }
}
