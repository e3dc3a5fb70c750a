/*
 * Changes the tab-list name of the local player only. After vanilla computes a name, the entry
 * whose profile id matches the logged-in user's id gets a formatted prefix in front of that name.
 * Every other entry keeps the name as returned.
 */
package ua.mivitro.client.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerTabOverlay.class)
public class PlayerTabOverlayMixin {

    @Inject(
            method = "getNameForDisplay",
            at = @At("RETURN"),
            cancellable = true
    )
    private void appendPrefix(PlayerInfo entry, CallbackInfoReturnable<Component> cir) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getUser() == null) return;

        GameProfile profile = entry.getProfile();
        if (profile.id().equals(mc.getUser().getProfileId())) {
            // The injection is marked cancellable, which is what allows setReturnValue to replace
            // the result. If vanilla returns null, the bare profile name is used instead, so the
            // prefix still has text to go in front of.
            Component original = (cir.getReturnValue() != null)
                    ? cir.getReturnValue()
                    : Component.literal(profile.name());
            cir.setReturnValue(
                    Component.literal("§b§l[N] §r").append(original)
            );
        }
    }
}
