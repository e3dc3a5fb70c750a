package ua.mivitro.noctis.noctiswraith.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.mivitro.noctis.noctiswraith.client.NoctiswraithClient;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow private int field_1752;

    /**
     * Runs at the head of method_1574, before the rest of that method.
     */
    @Inject(method = "method_1574", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (NoctiswraithClient.fastPlace) {
            // Reset to 0 on every call while fastPlace is on.
            this.field_1752 = 0;
        }
        class_310 mc = (class_310) (Object) this;
        // The value is written again on every call, but only while fullBright is on and a world is
        // loaded.
        if (NoctiswraithClient.fullBright && mc.field_1687 != null) {
            mc.field_1690.method_42473().method_41748(16.0);
        }
    }
}
