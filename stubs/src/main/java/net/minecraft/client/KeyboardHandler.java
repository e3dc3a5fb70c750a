// Stand-in for Minecraft's KeyboardHandler (see README): the clipboard prints what it is given.
package net.minecraft.client;

public class KeyboardHandler {
    public void setClipboard(String text) {
        System.out.println("[CLIPBOARD] " + text);
    }
}
