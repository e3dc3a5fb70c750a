/*
 * Cancels two class_329 methods at their first instruction, so neither body runs and nothing they
 * would draw reaches the screen.
 */
package ua.mivitro.noctis.noctiswraith.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * cancellable = true is required for ci.cancel(); without it Mixin throws instead of skipping
     * the target method.
     */
    @Inject(method = "method_1760", at = @At("HEAD"), cancellable = true)
    private void hideStatusBars(class_332 context, CallbackInfo ci) {
        ci.cancel(); // Полностью скрываем полоски здоровья/голода
    }

    /**
     * The handler is static because method_58478 is static, and its parameters must repeat the
     * target's list in order, followed by CallbackInfo.
     */
    @Inject(method = "method_58478", at = @At("HEAD"), cancellable = true)
    private static void hideArmor(class_332 context, class_1657 player, int x, int y, int row, int offset, CallbackInfo ci) {
        ci.cancel(); // Скрываем кружочки брони
    }
}
