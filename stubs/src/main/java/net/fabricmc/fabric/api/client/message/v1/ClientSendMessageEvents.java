// Stand-in for Fabric API's ClientSendMessageEvents (see README): ALLOW_CHAT may cancel a chat line,
// then MODIFY_CHAT may change it before it is sent.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>();
    public static final Event<ModifyChat> MODIFY_CHAT = new Event<>();

    @FunctionalInterface
    public interface AllowChat {
        boolean allowSendChatMessage(String message);
    }

    @FunctionalInterface
    public interface ModifyChat {
        String modifySendChatMessage(String message);
    }
}
