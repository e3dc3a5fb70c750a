/*
 * Draws the custom HUD every frame: a top-left info panel, a right-aligned list of enabled
 * features, and, outside creative and spectator modes, health and food bars plus an armor column.
 * Each part reads the ModState flags directly. The vanilla health, food and armor flags decide
 * whether the custom bar is drawn, and the matching vanilla bar is drawn only when the flag is on.
 */
package ua.mivitro.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HudRenderer {

    /**
     * Carries over between frames. Starting at 0 makes the HP bar fill up from empty on the first
     * frames.
     */
    private float smoothHealth = 0.0f;
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    public void render(GuiGraphicsExtractor ctx, Minecraft mc) {
        // Weather clearing below sits behind this check, so it only happens while the HUD is
        // shown.
        if (mc.player == null || !ModState.showHud) return;

        if (ModState.noWeather && mc.level != null) {
            mc.level.setRainLevel(0.0f);
            mc.level.setThunderLevel(0.0f);
        }

        renderMainHUD(ctx, mc);
    }

    private void renderMainHUD(GuiGraphicsExtractor ctx, Minecraft mc) {
        Player player = mc.player;
        int w = ctx.guiWidth();
        int h = ctx.guiHeight();

        renderInfoPanel(ctx, mc, player);
        renderArrayList(ctx, mc, w);

        // The info panel and feature list are still drawn in creative and spectator. Only the bars
        // and armor column are skipped.
        if (player.isCreative() || player.isSpectator()) return;

        renderStatusBars(ctx, mc, player, w, h);

        if (ModState.showArmor && !ModState.showVanillaArmor) {
            renderArmorPanel(ctx, mc, player, w, h);
        }
    }

    private void renderInfoPanel(GuiGraphicsExtractor ctx, Minecraft mc, Player player) {
        int x = 5;
        int y = 5;

        ctx.fill(x, y, x + 115, y + 65, 0x90000000);
        ctx.fill(x, y, x + 2, y + 65, 0xFFFF0000);

        ctx.text(mc.font, "§cNOCTIS §fWRAITH", x + 8, y + 6, 0xFFFFFFFF);

        ctx.text(mc.font, "§7FPS: §f" + mc.getFps(), x + 8, y + 18, 0xFFFFFFFF);
        String coords = String.format("§7XYZ: §f%d %d %d", (int)player.getX(), (int)player.getY(), (int)player.getZ());
        ctx.text(mc.font, coords, x + 8, y + 28, 0xFFFFFFFF);

        ItemStack mainHand = player.getMainHandItem();
        if (!mainHand.isEmpty()) {
            ctx.item(mainHand, x + 8, y + 42);
            if (mainHand.isDamageableItem()) {
                int dur = mainHand.getMaxDamage() - mainHand.getDamageValue();
                // Integer math, e.g. max 250 and damage 220 gives dur 30 and 3000/250 = 12
                // percent, which is under 20 and shows in red.
                int percent = (dur * 100) / mainHand.getMaxDamage();
                String color = percent < 20 ? "§c" : "§f";
                ctx.text(mc.font, "§7DUR: " + color + dur, x + 28, y + 46, 0xFFFFFFFF);
            } else {
                ctx.text(mc.font, "§7Count: §f" + mainHand.getCount(), x + 28, y + 46, 0xFFFFFFFF);
            }
        }
    }

    private void renderStatusBars(GuiGraphicsExtractor ctx, Minecraft mc, Player player, int w, int h) {
        // Starts 91 left of centre, e.g. width 427 gives 213 - 91 = 122. Food sits 102 further
        // right.
        int x = (w / 2) - 91;
        int y = h - 39;

        // Moves 12% of the gap each frame, e.g. 0 to 20 health gives 2.4, then 4.512. The easing
        // speed therefore depends on frame rate.
        smoothHealth = Mth.lerp(0.12f, smoothHealth, player.getHealth());

        if (!ModState.showVanillaHealth) {
            // The label shows the true health, while the fill uses the eased value.
            drawStyledBar(ctx, mc, x, y, 80, "§cHP: " + (int)player.getHealth(), smoothHealth / player.getMaxHealth(), 0xFFCC0000);
        }

        if (!ModState.showVanillaFood) {
            int food = player.getFoodData().getFoodLevel();
            // Food is out of 20, so a level of 15 gives 0.75 and a fill of 60 of the 80 pixels.
            drawStyledBar(ctx, mc, x + 102, y, 80, "§6FOOD: " + food, food / 20f, 0xFFD4811D);
        }
    }

    private void renderArmorPanel(GuiGraphicsExtractor ctx, Minecraft mc, Player player, int w, int h) {
        int x = (w / 2) + 95;
        int y = h - 60;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack armor = player.getItemBySlot(slot);
            if (!armor.isEmpty()) {
                ctx.item(armor, x, y);
                if (armor.isDamageableItem()) {
                    int durPercent = (int)(((float)(armor.getMaxDamage() - armor.getDamageValue()) / armor.getMaxDamage()) * 100);
                    String color = durPercent < 20 ? "§c" : "§f";
                    ctx.text(mc.font, color + durPercent + "%", x + 18, y + 4, 0xFFFFFFFF);
                }
                // Advances only for worn pieces, so the icons stack with no gaps for empty slots.
                y += 16;
            }
        }
    }

    private void renderArrayList(GuiGraphicsExtractor ctx, Minecraft mc, int w) {
        List<String> active = new ArrayList<>();
        if (ModState.autoTool)  active.add("AutoTool");
        if (ModState.fastPlace) active.add("FastPlace");
        if (ModState.noWeather) active.add("NoWeather");
        if (ModState.showArmor) active.add("ArmorHUD");

        // Negated width sorts the widest name first, giving a stepped right edge.
        active.sort(Comparator.comparingInt(s -> -mc.font.width(s)));

        int y = 5;
        for (String mod : active) {
            int tw = mc.font.width(mod);
            // The background spans the text plus 12 pixels and ends at the screen edge, with a
            // 2-pixel red strip over its right end.
            ctx.fill(w - tw - 12, y, w, y + 11, 0x80000000);
            ctx.fill(w - 2, y, w, y + 11, 0xFFFF0000);
            ctx.text(mc.font, mod, w - tw - 8, y + 2, 0xFFFFFFFF);
            y += 12;
        }
    }

    private void drawStyledBar(GuiGraphicsExtractor ctx, Minecraft mc, int x, int y, int width, String text, float progress, int color) {
        // Clamping keeps the fill inside the bar when progress is below 0 or above 1.
        int fillWidth = (int)(width * Mth.clamp(progress, 0f, 1f));
        // A black frame one pixel larger on each side, then the grey track, then the coloured fill
        // on top.
        ctx.fill(x - 1, y - 1, x + width + 1, y + 7, 0xFF000000);
        ctx.fill(x, y, x + width, y + 6, 0xAA222222);
        ctx.fill(x, y, x + fillWidth, y + 6, color);
        ctx.text(mc.font, text, x + 2, y - 1, 0xFFFFFFFF);
    }
}
