// Stand-in for Minecraft's Gui (see README): the open screen, on a GUI of 427 x 240.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    /**
     * Fixed here; the game's GUI size follows the window and the GUI scale.
     */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(WIDTH, HEIGHT);
        System.out.println("[SCREEN] " + (screen == null ? "none" : screen.getTitle().getString()));
    }
}
