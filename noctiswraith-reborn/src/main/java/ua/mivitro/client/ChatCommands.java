/*
 * Turns chat lines that start with a dot into client-side toggles of the ModState flags, so they
 * never reach the server. Each known command flips one flag and prints its new state locally
 * through sendMsg.
 */
package ua.mivitro.client;

import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import ua.mivitro.client.config.ModState;

public class ChatCommands {

    public static void register() {
        // Returning false from this listener cancels the outgoing chat message, and returning true
        // lets it be sent as normal.
        ClientSendMessageEvents.ALLOW_CHAT.register(message -> {
            // Lowercasing makes ".AT" match ".at". Matching is exact, so ".at " with a trailing
            // space falls to the default case.
            String cmd = message.toLowerCase();
            if (!cmd.startsWith(".")) return true;

            switch (cmd) {
                case ".at" -> { ModState.autoTool = !ModState.autoTool; sendMsg("AutoTool: " + status(ModState.autoTool)); }
                case ".fp" -> { ModState.fastPlace = !ModState.fastPlace; sendMsg("FastPlace: " + status(ModState.fastPlace)); }
                case ".weather" -> { ModState.noWeather = !ModState.noWeather; sendMsg("NoWeather: " + status(ModState.noWeather)); }
                case ".hud" -> { ModState.showHud = !ModState.showHud; sendMsg("HUD: " + status(ModState.showHud)); }
                case ".armor" -> { ModState.showArmor = !ModState.showArmor; sendMsg("ArmorHUD: " + status(ModState.showArmor)); }
                case ".vhp" -> { ModState.showVanillaHealth = !ModState.showVanillaHealth; sendMsg("VanillaHP: " + status(ModState.showVanillaHealth)); }
                case ".vfood" -> { ModState.showVanillaFood = !ModState.showVanillaFood; sendMsg("VanillaFood: " + status(ModState.showVanillaFood)); }
                case ".varmor" -> { ModState.showVanillaArmor = !ModState.showVanillaArmor; sendMsg("VanillaArmor: " + status(ModState.showVanillaArmor)); }
                case ".help" -> sendMsg("§cNoctis Commands: §f.at, .fp, .weather, .hud, .armor, .vhp, .vfood, .varmor");
                // An unknown dot command such as ".foo" is not swallowed. It goes out as ordinary
                // chat.
                default -> { return true; }
            }
            return false;
        });
    }

    /**
     * Uses green "ON" and red "OFF" formatting codes.
     */
    private static String status(boolean on) {
        return on ? "§aON" : "§cOFF";
    }

    /**
     * Shown only to the local player and never sent. It is silently skipped when no player exists,
     * such as on the title screen.
     */
    static void sendMsg(String text) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            mc.player.sendSystemMessage(Component.literal("§8[§cNoctis§8] §f" + text));
        }
    }
}
