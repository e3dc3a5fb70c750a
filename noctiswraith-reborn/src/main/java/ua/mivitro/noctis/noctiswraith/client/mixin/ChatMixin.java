/*
 * Mixin that rewrites the message argument at the start of class_338's method_1812 but returns it
 * unchanged, so the message passes through as received.
 */
package ua.mivitro.noctis.noctiswraith.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public class ChatMixin {
    @ModifyVariable(method = "method_1812", at = @At("HEAD"), argsOnly = true)
    private class_2561 addNoctisPrefix(class_2561 message) {
        return message;
    }
}
