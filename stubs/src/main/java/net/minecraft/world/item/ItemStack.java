// Stand-in for Minecraft's ItemStack (see README): an item id, a count and, for tools and armour,
// the damage taken out of the most it can take. It has no item registry; a few tools mine a few blocks.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0, 0);
    private static final Map<String, List<String>> TOOL_BLOCKS = Map.of(
            "pickaxe", List.of("stone", "cobblestone", "iron_ore"),
            "axe", List.of("oak_log", "oak_planks"),
            "shovel", List.of("dirt", "grass_block", "sand"));
    private static final Map<String, Float> TIER_SPEEDS = Map.of(
            "wooden", 2f, "stone", 4f, "iron", 6f, "diamond", 8f, "netherite", 9f, "golden", 12f);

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

    /** A pickaxe, axe or shovel mines its own kind of block at its tier's speed; any other pair 1.0. */
    public float getDestroySpeed(BlockState state) {
        int split = id.lastIndexOf('_');
        // Only the listed blocks speed up; in the game a pickaxe speeds up every pickaxe-mineable
        // block.
        if (split < 0 || !TOOL_BLOCKS.getOrDefault(id.substring(split + 1), List.of()).contains(state.block())) return 1.0f;
        return TIER_SPEEDS.getOrDefault(id.substring(0, split), 1.0f);
    }
}
