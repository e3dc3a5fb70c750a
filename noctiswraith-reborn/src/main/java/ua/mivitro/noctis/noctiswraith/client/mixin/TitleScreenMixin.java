/*
 * Adds text to the class_442 screen after its own rendering finishes: two centred lines below the
 * button rows with a thin separator between them, and a user-name label in the top-left corner.
 */
package ua.mivitro.noctis.noctiswraith.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    /**
     * Needed only so the class compiles against class_437's constructor, since Mixin merges the
     * handler into class_442 rather than building this class.
     */
    protected TitleScreenMixin(class_2561 title) { super(title); }

    /**
     * TAIL runs after the original render, so this text is drawn over everything the screen drew.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void renderNoctisText(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // w and h come from the inherited screen fields and position every element below.
        int w = this.field_22789;
        int h = this.field_22790;
        // The button rows start at h / 4 + 48 and the last one ends 104 pixels lower. Integer
        // maths: a height of 240 gives 60 + 48 + 108 = 216.
        int textY = (h / 4 + 48) + 108;

        // ЦЕНТРАЛЬНОЕ НАЗВАНИЕ (под кнопками)
        context.method_25300(this.field_22793, "§lNOCTIS §cWRAITH §fUTILITY", w / 2, textY, 0xFFFFFFFF);
        // Placed 12 pixels below the first line; § codes are Minecraft formatting, here dark gray.
        context.method_25300(this.field_22793, "§8v2.0-ALPHA (Private Build)", w / 2, textY + 12, 0xFFFFFFFF);

        // ЛЕВЫЙ ВЕРХНИЙ УГОЛ (ник игрока)
        String user = "§7Logged as: §f" + class_310.method_1551().method_1548().method_1676();
        context.method_25303(this.field_22793, user, 5, 5, 0xFFFFFFFF);

        // Тонкая линия-разделитель
        context.method_25294(w / 2 - 50, textY + 10, w / 2 + 50, textY + 11, 0xAAFF0000);
    }
}
