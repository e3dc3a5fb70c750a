/*
 * Mixin that runs when class_355's method_1918 returns; for the entry whose method_2966() name
 * equals method_1548().method_1676(), it replaces the result with "§b[N] §r" followed by the
 * original text, and other entries keep their result.
 */
package ua.mivitro.noctis.noctiswraith.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public class PlayerListHudMixin {
    @Inject(method = "method_1918", at = @At("RETURN"), cancellable = true)
    private void appendPrefix(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        class_310 mc = class_310.method_1551();
        if (entry.method_2966().name().equals(mc.method_1548().method_1676())) {
            // A null result falls back to a literal of the entry's name, so the prefix is never
            // joined to null.
            class_2561 original = cir.getReturnValue() != null ? cir.getReturnValue() : class_2561.method_43470(entry.method_2966().name());
            cir.setReturnValue(class_2561.method_43470("§b[N] §r").method_10852(original));
        }
    }
}
