// Stand-in for Minecraft's Font (see README): 6 px for each character that shows; a § code takes none.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return (int) text.replaceAll("§.", "").codePoints().count() * 6;
    }
}
