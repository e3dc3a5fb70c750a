// Stand-in for Minecraft's PlayerChatMessage (see README): a signed chat message; the stand-in's chat is
// unsigned, so none is ever made.
package net.minecraft.network.chat;

public class PlayerChatMessage {
}
