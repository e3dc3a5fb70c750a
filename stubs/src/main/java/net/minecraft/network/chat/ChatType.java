// Stand-in for Minecraft's ChatType (see README): only the bound form a chat event hands on, the
// sender's name.
package net.minecraft.network.chat;

public class ChatType {
    public record Bound(Component name) {
    }
}
