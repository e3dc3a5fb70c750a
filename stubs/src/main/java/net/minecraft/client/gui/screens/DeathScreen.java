// Stand-in for Minecraft's DeathScreen (see README): shows its title; the console respawns.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    /**
     * No death cause or hardcore flag here, unlike the game's, which shows the cause.
     */
    public DeathScreen() {
        super(Component.literal("You Died!"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        context.centeredText(font, getTitle().getString(), width / 2, 60, 0xFFFFFFFF);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }
}
