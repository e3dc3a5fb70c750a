/*
 * Client entry point that registers three handlers sharing the static toggles below: an
 * end-of-tick handler for the sprint, jump and tool toggles, a chat filter that turns messages
 * starting with "." into local commands, and a HUD callback that draws a status overlay. Commands
 * flip toggles and report back through log, and the next tick or frame reads the new values.
 */
package ua.mivitro.noctis.noctiswraith.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public class NoctiswraithClient implements ClientModInitializer {
    /**
     * executeCommand flips these, and the tick handler and HUD read them; fullBright, autoJump and
     * autoTool start off, the others on.
     */
    public static boolean fullBright = false;
    public static boolean fastPlace = true;
    public static boolean autoSprint = true;
    public static boolean autoJump = false;
    public static boolean autoTool = false;
    public static boolean hudVisible = true;
    public static boolean showCoords = true;
    public static boolean showStats = true;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Every branch below dereferences field_1724 and field_1687, so a tick with either
            // null does nothing.
            if (client.field_1724 == null || client.field_1687 == null) return;
            // This only switches sprinting on; turning autoSprint off leaves the current state as
            // it is.
            if (autoSprint && client.field_1724.field_6250 > 0 && !client.field_1724.method_5715()) {
                client.field_1724.method_5728(true);
            }
            if (autoJump && client.field_1724.field_5976 && client.field_1724.method_24828()) {
                client.field_1724.method_6043();
            }
            if (autoTool && client.field_1690.field_1886.method_1434()) {
                class_239 hitResult = client.field_1765;
                if (hitResult instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
                    class_2680 state = client.field_1687.method_8320(hit.method_17777());
                    // Starting at 1.0 means a slot wins only if strictly faster, and ties keep the
                    // lower slot: speeds 1, 4, 4 in slots 0–2 pick slot 1; if nothing beats 1.0,
                    // bestSlot stays -1 and no switch happens.
                    int bestSlot = -1;
                    float bestSpeed = 1.0f;
                    for (int i = 0; i < 9; i++) {
                        float speed = client.field_1724.method_31548().method_5438(i).method_7924(state);
                        if (speed > bestSpeed) {
                            bestSpeed = speed;
                            bestSlot = i;
                        }
                    }
                    if (bestSlot != -1) client.field_1724.method_31548().method_61496(bestSlot);
                }
            }
        });

        // Returning false keeps the message from being sent, so "." text stays local while other
        // text passes through.
        ClientSendMessageEvents.ALLOW_CHAT.register(message -> {
            if (message.startsWith(".")) {
                // ".G x" gives ["G", "x"] and only the first word is used; a bare "." gives [""],
                // which reaches the default branch.
                String[] args = message.substring(1).split(" ");
                executeCommand(args);
                return false;
            }
            return true;
        });

        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            if (hudVisible) {
                renderOldSchoolHud(context);
            }
        });
    }

    private void renderOldSchoolHud(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        // Skipped when field_1724 is null, because the lines below read its position and stats, or
        // when field_1690.field_1842 is set.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;
        ctx.method_25303(mc.field_1772, "§b§lNOCTIS §fWraith", 5, 5, -1);

        // Lines step 10 pixels down from y 18, under the title at y 5, and 5 extra pixels separate
        // toggles from stats: with only FastBuild on, FPS lands at y 33.
        int yOffset = 18;
        if (fullBright) {
            ctx.method_25303(mc.field_1772, "§7Gamma: §aON", 5, yOffset, -1);
            yOffset += 10;
        }
        if (fastPlace) {
            ctx.method_25303(mc.field_1772, "§7FastBuild: §aON", 5, yOffset, -1);
            yOffset += 10;
        }
        if (autoTool) {
            ctx.method_25303(mc.field_1772, "§7AutoTool: §aON", 5, yOffset, -1);
            yOffset += 10;
        }

        yOffset += 5;

        if (showStats) {
            ctx.method_25303(mc.field_1772, "§7FPS: §f" + mc.method_47599(), 5, yOffset, -1);
            yOffset += 10;

            // Uses only the field_1352 and field_1350 components, scaled by 20: 0.18 and 0.24 give
            // 0.30 and display 6.00.
            double bps = Math.hypot(mc.field_1724.method_18798().field_1352, mc.field_1724.method_18798().field_1350) * 20;
            ctx.method_25303(mc.field_1772, String.format("§7BPS: §f%.2f", bps), 5, yOffset, -1);
            yOffset += 10;
        }

        if (showCoords) {
            String coords = String.format("§7XYZ: §f%.0f, %.0f, %.0f", mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
            ctx.method_25303(mc.field_1772, coords, 5, yOffset, -1);
        }

        // The alert is centred by halving its width: width 60 on a 400-wide screen starts at x
        // 170, 15 pixels below the middle.
        if (mc.field_1724.method_7344().method_7586() <= 6) {
            String alert = "§c§l(!) LOW HUNGER";
            int tw = mc.field_1772.method_1727(alert);
            int cx = ctx.method_51421() / 2 - tw / 2;
            int cy = ctx.method_51443() / 2 + 15;
            ctx.method_25303(mc.field_1772, alert, cx, cy, -1);
        }

        // Icons start 95 pixels right of centre, 25 above the bottom edge, and step 20 pixels
        // right per slot.
        int xArmor = ctx.method_51421() / 2 + 95;
        int yArmor = ctx.method_51443() - 25;
        // Armor occupies inventory slots 36-39; draw from the helmet (39) downwards
        for (int i = 0; i < 4; i++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(39 - i);
            if (!stack.method_7960()) {
                int currentX = xArmor + (i * 20);
                ctx.method_51427(stack, currentX, yArmor);

                if (stack.method_7963()) {
                    // The float cast stops integer division from truncating to 0: 363 and 100 give
                    // 263/363 = 0.724, shown as 72% in green (21–50 yellow, 20 or less red).
                    int durability = (int) (((float)(stack.method_7936() - stack.method_7919()) / stack.method_7936()) * 100);
                    String color = durability > 50 ? "§a" : (durability > 20 ? "§e" : "§c");
                    int textWidth = mc.field_1772.method_1727(durability + "%");
                    // Centres the percentage on a point 8 pixels right of the icon: width 18 gives
                    // currentX - 1.
                    int textX = currentX + (8 - textWidth / 2);
                    ctx.method_25303(mc.field_1772, color + durability + "%", textX, yArmor - 10, -1);
                }
            }
        }
    }

    private void executeCommand(String[] args) {
        // Lowercasing makes ".G" and ".g" the same command.
        String cmd = args[0].toLowerCase();
        switch (cmd) {
            case "g": fullBright = !fullBright; log("Gamma: " + (fullBright ? "§aEnabled" : "§cDisabled")); break;
            case "fp": fastPlace = !fastPlace; log("FastPlace: " + (fastPlace ? "§aEnabled" : "§cDisabled")); break;
            case "sprint": autoSprint = !autoSprint; log("Sprint: " + (autoSprint ? "§aEnabled" : "§cDisabled")); break;
            case "aj": autoJump = !autoJump; log("AutoJump: " + (autoJump ? "§aEnabled" : "§cDisabled")); break;
            case "at": autoTool = !autoTool; log("AutoTool: " + (autoTool ? "§aEnabled" : "§cDisabled")); break;
            case "coords": showCoords = !showCoords; log("Coords HUD: " + (showCoords ? "§aEnabled" : "§cDisabled")); break;
            case "stats": showStats = !showStats; log("Stats HUD: " + (showStats ? "§aEnabled" : "§cDisabled")); break;
            case "hud": hudVisible = !hudVisible; log("HUD Visibility: " + (hudVisible ? "§aEnabled" : "§cDisabled")); break;
            case "help":
                log("§d--- NoctisWraith Commands ---");
                log("§b.g §f- Toggle FullBright");
                log("§b.fp §f- Toggle FastPlace");
                log("§b.sprint §f- Toggle AutoSprint");
                log("§b.aj §f- Toggle AutoJump");
                log("§b.at §f- Toggle AutoTool");
                log("§b.coords §f- Toggle XYZ Display");
                log("§b.stats §f- Toggle FPS & Speed");
                log("§b.hud §f- Toggle Interface");
                break;
            default: log("§cUnknown command. Type .help");
        }
    }

    private void log(String msg) {
        // Feedback is dropped while field_1724 is null.
        if (class_310.method_1551().field_1724 != null) {
            class_2561 prefix = class_2561.method_43470("§8[§b§lN§8] §f");
            class_310.method_1551().field_1724.method_7353(prefix.method_27661().method_10852(class_2561.method_43470(msg)), false);
        }
    }
}
