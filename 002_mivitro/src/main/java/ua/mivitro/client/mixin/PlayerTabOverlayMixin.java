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

    /**
     * Runs after the original method returns, so it can wrap whatever name the game computed.
     */
    @Inject(method = "getNameForDisplay", at = @At("RETURN"), cancellable = true)
    private void appendPrefix(PlayerInfo entry, CallbackInfoReturnable<Component> cir) {
        Minecraft mc = Minecraft.getInstance();

        // Without a logged-in user there is no name to match against, so all entries keep their
        // vanilla names.
        if (mc.getUser() == null) {
            return;
        }

        GameProfile profile = entry.getProfile();
        String myNickname = mc.getUser().getName();

        // Matches by exact, case-sensitive profile name, so only the local player's own entry gets
        // the prefix.
        if (profile.name().equals(myNickname)) {
            // If the original returned null, the plain profile name is used so the prefix is never
            // appended to nothing.
            Component original = cir.getReturnValue() != null ? cir.getReturnValue() : Component.literal(profile.name());
            // The reset code after the tag stops its colour and bold from carrying into the name.
            cir.setReturnValue(Component.literal("§b§l[N] §r").append(original));
        }
    }
}
