// Stand-in for Minecraft's TitleScreen (see README): the game's name and nothing else.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Title Screen"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        context.centeredText(font, "MINECRAFT", width / 2, 30, 0xFFFFFFFF);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }
}
