package ua.mivitro.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin extends Screen {

    protected TitleScreenMixin(Component title) {
        super(title);
    }

    /**
     * Injected at the tail so this text draws over the vanilla title screen.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void renderNoctisText(GuiGraphicsExtractor context, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        int w = this.width;
        int h = this.height;

        // Places the text 20 below the point a quarter of the height plus 48 down, e.g. for height
        // 240 that is 128.
        int textY = (h / 4 + 48) + 20;

        context.centeredText(this.font, "§lNOCTIS §cWRAITH §fUTILITY", w / 2, textY, 0xFFFFFFFF);

        context.centeredText(this.font, "§8v0.2.0 (26.2 Rewrite)", w / 2, textY + 12, 0xFFFFFFFF);

        if (Minecraft.getInstance().getUser() != null) {
            String user = "§7Logged as: §f" + Minecraft.getInstance().getUser().getName();
            context.text(this.font, user, 5, 5, 0xFFFFFFFF);
        }

        // A one-pixel red line 100 wide, placed between the two centred lines.
        context.fill(w / 2 - 50, textY + 10, w / 2 + 50, textY + 11, 0xAAFF0000);
    }
}
