// Stand-in for Minecraft's ItemStack (see README): an item id, a count and, for tools and armour,
// the damage taken out of the most it can take. It has no item registry.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0, 0);

    private final String id;
    private final int count;
    private final int damage;
    private final int maxDamage;

    public ItemStack(String id, int count, int damage, int maxDamage) {
        this.id = id;
        this.count = count;
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    public String getId() {
        return id;
    }

    public boolean isEmpty() {
        return count <= 0 || id.equals("air");
    }

    public int getCount() {
        return count;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    /** The id in words: iron_sword is Iron Sword. */
    public Component getHoverName() {
        return Component.literal(Arrays.stream(id.split("_"))
                .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }
}
