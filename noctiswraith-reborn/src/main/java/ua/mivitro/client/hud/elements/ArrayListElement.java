/*
 * Lists the enabled modules as right-aligned tags down the top-right corner, widest first, each on
 * a translucent panel with an accent stripe at the screen edge.
 */
package ua.mivitro.client.hud.elements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.hud.HudElement;
import ua.mivitro.client.util.ColorUtils;
import ua.mivitro.client.util.RenderUtils;

public class ArrayListElement implements HudElement {

    @Override
    public void render(GuiGraphicsExtractor ctx, Minecraft mc, float alpha) {
        if (mc.player == null) return;

        List<String> active = new ArrayList<>();
        if (ModState.autoTool)  active.add("⛏ AutoTool");
        if (ModState.fastPlace) active.add("🧱 FastPlace");
        if (ModState.noWeather) active.add("☀ NoWeather");
        if (ModState.showArmor) active.add("🛡 ArmorHUD");
        // Sorting by negated width puts the widest first. List.sort is stable, so labels of equal
        // width keep the order they were added in.
        active.sort(Comparator.comparingInt(s -> -mc.font.width(s)));

        int w = ctx.guiWidth();
        int y = 5;

        for (String mod : active) {
            int tw = mc.font.width(mod);
            int bgColor = ColorUtils.withAlpha(ColorUtils.parseHex(ModState.theme.bgColor), (int)(alpha * 128));
            int accentColor = ColorUtils.withAlpha(ColorUtils.parseHex(ModState.theme.accentColor), (int)(alpha * 255));

            // Each panel is 11 px tall on a 12 px step, which leaves a 1 px gap between rows, and
            // its text sits 4 px in from the panel's left edge.
            RenderUtils.panelWithShadow(ctx, w - tw - 12, y, tw + 12, 11, bgColor);
            ctx.fill(w - 2, y, w, y + 11, accentColor);
            ctx.text(mc.font, mod, w - tw - 8, y + 2, 0xFFFFFFFF);
            y += 12;
        }
    }
}
