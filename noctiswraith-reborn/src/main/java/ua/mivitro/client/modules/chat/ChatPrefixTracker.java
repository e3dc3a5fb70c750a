package ua.mivitro.client.modules.chat;

import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

import ua.mivitro.client.config.ModState;

public class ChatPrefixTracker {

    /**
     * Plain text only: servers refuse chat that holds the section sign of a colour code.
     */
    private static final String PREFIX = "[Noctis] ";

    public static void register() {
        ClientSendMessageEvents.MODIFY_CHAT.register(message -> {
            if (!ModState.chatPrefix) return message;
            // Commands are left untouched, so the prefix is never added to a command argument.
            if (message.startsWith("/")) return message;
            return PREFIX + message;
        });
    }
}
