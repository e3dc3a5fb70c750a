/*
 * Clears the client's right-click delay at the start of every client tick while ModState.fastPlace
 * is on, so the rest of tick finds no delay left before the next use.
 */
package ua.mivitro.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.mivitro.client.config.ModState;

@Environment(EnvType.CLIENT)
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    /**
     * Shadowed, so writes here change the game's own delay counter.
     */
    @Shadow private int rightClickDelay;

    /**
     * Runs at the head of tick, before the rest of that method.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (ModState.fastPlace) {
            this.rightClickDelay = 0;
        }
    }
}
