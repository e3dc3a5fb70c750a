/*
 * Registers an end-of-tick callback that, while autoTool is on and the attack key is held on a
 * block, switches to the hotbar slot whose item breaks that block fastest.
 */
package ua.mivitro.client.modules.tools;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import ua.mivitro.client.config.ModState;

public class AutoTool {

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips ticks outside a world, where player or level is null.
            if (client.player == null || client.level == null) return;
            if (ModState.autoTool && client.options.keyAttack.isDown()) {
                HitResult hitResult = client.hitResult;
                if (hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
                    BlockState state = client.level.getBlockState(hit.getBlockPos());
                    int bestSlot = -1;
                    // A slot must beat 1.0 to be chosen, and the strict > keeps the lowest slot on
                    // ties: with diamond pickaxes in slots 5 and 8, slot 5 wins. If none beats
                    // 1.0, the selection is left alone.
                    float bestSpeed = 1.0f;
                    for (int i = 0; i < 9; i++) {
                        float speed = client.player.getInventory().getItem(i).getDestroySpeed(state);
                        if (speed > bestSpeed) {
                            bestSpeed = speed;
                            bestSlot = i;
                        }
                    }
                    if (bestSlot != -1) client.player.getInventory().setSelectedSlot(bestSlot);
                }
            }
        });
    }
}
