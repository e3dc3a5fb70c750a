/*
 * Each client tick while the alert is on, checks the main-hand item and shows one toast once its
 * remaining durability falls below 10 percent. Two static fields record whether a warning was
 * given and for which item name, which stops the toast from repeating every tick.
 */
package ua.mivitro.client.modules.alerts;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import ua.mivitro.client.ToastManager;
import ua.mivitro.client.config.ModState;

public class DurabilityAlertTracker {

    private static boolean durabilityWarned = false;
    private static String lastItemName = "";

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!ModState.durabilityAlert) return;
            LocalPlayer player = client.player;
            if (player == null) return;

            ItemStack mainHand = player.getMainHandItem();
            if (mainHand.isEmpty() || !mainHand.isDamageableItem()) {
                durabilityWarned = false;
                lastItemName = "";
                return;
            }

            int maxDamage = mainHand.getMaxDamage();
            int damage = mainHand.getDamageValue();
            int durability = maxDamage - damage;
            // This is an integer percentage, rounded down; maxDamage is above zero here because
            // the item is damageable. Example: max 250 and damage 230 leave 20, and 2000 / 250
            // gives 8, which warns.
            int percent = (durability * 100) / maxDamage;

            // A different item name also triggers a warning, but two low items with the same name
            // do not.
            if (percent < 10 && (!durabilityWarned || !lastItemName.equals(mainHand.getHoverName().getString()))) {
                durabilityWarned = true;
                lastItemName = mainHand.getHoverName().getString();
                ToastManager.show(
                        "§c⚠ Low Durability",
                        "§7" + lastItemName + ": §c" + percent + "%",
                        0xFFFF0000
                );
            } else if (percent >= 10 && durabilityWarned) {
                durabilityWarned = false;
                lastItemName = "";
            }
        });
    }
}
