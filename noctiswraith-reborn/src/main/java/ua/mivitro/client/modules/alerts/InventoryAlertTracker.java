/*
 * Each client tick while the alert is on, counts the empty slots and shows one toast when fewer
 * than two are left.
 */
package ua.mivitro.client.modules.alerts;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;

import ua.mivitro.client.ToastManager;
import ua.mivitro.client.config.ModState;

public class InventoryAlertTracker {

    private static boolean inventoryFullWarned = false;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!ModState.inventoryAlert) return;
            LocalPlayer player = client.player;
            if (player == null) return;

            // Check inventory usage
            int freeSlots = 0;
            // Counts the main inventory only, not the armour and offhand slots, which hold no
            // picked-up items.
            for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
                if (player.getInventory().getItem(i).isEmpty()) {
                    freeSlots++;
                }
            }

            // The flag latches after the first toast and clears only when two or more slots are
            // free again, so the alert fires once each time the inventory fills, not on every
            // tick.
            if (freeSlots < 2 && !inventoryFullWarned) {
                inventoryFullWarned = true;
                ToastManager.show(
                        "§c⚠ Inventory Full",
                        "§7Only " + freeSlots + " slot(s) left!",
                        0xFFFF0000
                );
            } else if (freeSlots >= 2) {
                inventoryFullWarned = false;
            }
        });
    }
}
