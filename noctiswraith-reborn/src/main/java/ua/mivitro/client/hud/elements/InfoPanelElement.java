/*
 * Draws a fixed 140 x 65 panel in the top-left corner with a title, a divider, the frame rate, the
 * player's coordinates, and the main-hand item with either its remaining durability or its stack
 * count.
 */
package ua.mivitro.client.hud.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.hud.HudElement;
import ua.mivitro.client.util.ColorUtils;
import ua.mivitro.client.util.RenderUtils;

public class InfoPanelElement implements HudElement {

    @Override
    public void render(GuiGraphicsExtractor ctx, Minecraft mc, float alpha) {
        LocalPlayer player = mc.player;
        if (player == null) return;

        int x = 5, y = 5;
        int width = 140;
        int height = 65;

        // At full HUD fade the background peaks at alpha 144, a little more opaque than the 128
        // used by the other panels.
        int bgColor = ColorUtils.withAlpha(ColorUtils.parseHex(ModState.theme.bgColor), (int)(alpha * 144));
        int accentColor = ColorUtils.withAlpha(ColorUtils.parseHex(ModState.theme.accentColor), (int)(alpha * 255));

        RenderUtils.panelWithShadow(ctx, x, y, width, height, bgColor);
        ctx.fill(x, y, x + 2, y + height, accentColor);

        ctx.text(mc.font, "§c§lNOCTIS §f§lWRAITH", x + 8, y + 6, 0xFFFFFFFF);
        ctx.fill(x + 8, y + 18, x + width - 8, y + 19, 0x33FFFFFF);

        ctx.text(mc.font, "§7FPS: §f" + mc.getFps(), x + 8, y + 24, 0xFFFFFFFF);
        // The casts truncate toward zero, so an X of -3.7 shows as -3.
        String coords = String.format("§7XYZ: §f%d %d %d",
            (int) player.getX(), (int) player.getY(), (int) player.getZ());
        ctx.text(mc.font, coords, x + 8, y + 36, 0xFFFFFFFF);

        ItemStack mainHand = player.getMainHandItem();
        if (!mainHand.isEmpty()) {
            ctx.item(mainHand, x + 8, y + 48);

            if (mainHand.isDamageableItem()) {
                int dur = mainHand.getMaxDamage() - mainHand.getDamageValue();
                // Integer percentage: 261 left of 1561 gives 26100 / 1561 = 16, so the number
                // turns red. The value shown is the raw remaining count, not the percentage.
                int percent = dur * 100 / mainHand.getMaxDamage();
                String color = percent < 20 ? "§c" : "§f";
                ctx.text(mc.font, "§7DUR: " + color + dur, x + 28, y + 52, 0xFFFFFFFF);
            } else {
                ctx.text(mc.font, "§7Count: §f" + mainHand.getCount(), x + 28, y + 52, 0xFFFFFFFF);
            }
        }
    }
}
