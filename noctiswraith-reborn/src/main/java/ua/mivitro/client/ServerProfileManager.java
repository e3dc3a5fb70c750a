/*
 * Reacts to connecting to and leaving a world or server. On join it shows a green "Connected"
 * toast and posts two greeting chat lines; on disconnect it shows a toast tinted with the theme's
 * health colour. Both events label the server through resolveName, and each reads its toast colour
 * from ModState.theme at the time the event fires.
 */
package ua.mivitro.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.util.ColorUtils;

public class ServerProfileManager {

    public static void register() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            String serverName = resolveName(client);

            ToastManager.show(
                "§a✔ Connected",
                "§7Server: §f" + serverName,
                ColorUtils.parseHex(ModState.theme.lightColorGood)
            );

            // The greeting is skipped when no player exists yet at join time, but the toast is
            // still shown.
            if (client.player != null) {
                client.player.sendSystemMessage(Component.literal("§8[§cNoctis§8] §fВітаю на §a" + serverName + "§f!"));
                client.player.sendSystemMessage(Component.literal("§8[§cNoctis§8] §7Гарної гри!"));
            }
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            String serverName = resolveName(client);

            ToastManager.show(
                "§c✖ Disconnected",
                "§7Server: §f" + serverName,
                ColorUtils.parseHex(ModState.theme.healthColor)
            );
        });
    }

    /**
     * Returns "Singleplayer" when there is no ServerData, and falls back to the IP only when the
     * name field is null. An empty name is returned unchanged.
     */
    private static String resolveName(Minecraft client) {
        ServerData server = client.getCurrentServer();
        if (server == null) return "Singleplayer";
        return server.name != null ? server.name : server.ip;
    }
}
