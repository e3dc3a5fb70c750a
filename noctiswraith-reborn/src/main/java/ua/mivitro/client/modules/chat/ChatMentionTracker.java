/*
 * Watches incoming game and chat messages. When one contains the local player's name, it shows a
 * toast with a preview and plays a pling. Chat is forwarded to the same handler, so both paths go
 * through the same checks.
 */
package ua.mivitro.client.modules.chat;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;

import ua.mivitro.client.ToastManager;
import ua.mivitro.client.config.ModState;

public class ChatMentionTracker {

    public static void register() {
        ClientReceiveMessageEvents.Game handler = (message, overlay) -> {
            if (!ModState.mentionAlert) return;
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) return;

            String content = message.getString();
            String playerName = mc.player.getName().getString();

            // Lines that carry the tag ChatPrefixTracker adds to outgoing chat are ignored.
            if (content.contains("[Noctis]")) return;

            // This is a plain, case-sensitive substring test, so the name also matches inside a
            // longer word. The preview keeps the first 40 characters plus an ellipsis; a
            // 50-character line shows 40 characters and "...".
            if (content.contains(playerName)) {
                String preview = content.length() > 40 ? content.substring(0, 40) + "..." : content;
                ToastManager.show(
                        "§e📢 Mention",
                        "§7" + preview,
                        0xFFFFAA00
                );
                mc.player.playSound(SoundEvents.NOTE_BLOCK_PLING.value(), 1.0f, 1.5f);
            }
        };
        ClientReceiveMessageEvents.GAME.register(handler);
        // Player chat is checked the same way, except the player's own lines, which carry the
        // player's name.
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            if (sender == null || !sender.id().equals(Minecraft.getInstance().player.getUUID())) {
                handler.onReceiveGameMessage(message, false);
            }
        });
    }
}
