/*
 * Draws a small panel right of screen centre near the bottom, listing the player's worn armour
 * from head to feet, each piece with its icon and its remaining durability as a coloured
 * percentage. The panel is hidden in creative or spectator mode, when showArmor is off, or when
 * showVanillaArmor is on.
 */
package ua.mivitro.client.hud.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.hud.HudElement;
import ua.mivitro.client.util.ColorUtils;
import ua.mivitro.client.util.RenderUtils;

public class ArmorPanelElement implements HudElement {

    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    @Override
    public void render(GuiGraphicsExtractor ctx, Minecraft mc, float alpha) {
        LocalPlayer player = mc.player;
        if (player == null) return;
        if (player.isCreative() || player.isSpectator()) return;
        if (!ModState.showArmor || ModState.showVanillaArmor) return;

        int w = ctx.guiWidth(), h = ctx.guiHeight();
        int x = w / 2 + 95;
        int y = h - 60;

        int bgColor = ColorUtils.withAlpha(ColorUtils.parseHex(ModState.theme.bgColor), (int)(alpha * 128));
        int accentColor = ColorUtils.withAlpha(ColorUtils.parseHex(ModState.theme.accentColor), (int)(alpha * 255));
        // The 40 x 70 panel starts 4 px above and to the left of the first icon and holds four 16
        // px rows; the 2 px accent stripe runs its full height.
        RenderUtils.panelWithShadow(ctx, x - 4, y - 4, 40, 70, bgColor);
        ctx.fill(x - 4, y - 4, x - 2, y + 66, accentColor);

        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack armor = player.getItemBySlot(slot);
            // Empty slots draw nothing and do not advance y, so the worn pieces stack with no
            // gaps.
            if (!armor.isEmpty()) {
                ctx.item(armor, x, y);

                if (armor.isDamageableItem()) {
                    // Remaining over maximum, truncated: 63 left of 363 gives 17, shown red. Under
                    // 50 shows yellow, and anything else green.
                    int durPercent = (int)(((float)(armor.getMaxDamage() - armor.getDamageValue()) / armor.getMaxDamage()) * 100);
                    String color = durPercent < 20 ? "§c" : durPercent < 50 ? "§e" : "§a";
                    ctx.text(mc.font, color + durPercent + "%", x + 18, y + 4, 0xFFFFFFFF);
                }

                y += 16;
            }
        }
    }
}
