// Stand-in for Minecraft's EquipmentSlot (see README): the armour slots and where the inventory keeps them.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET(36),
    LEGS(37),
    CHEST(38),
    HEAD(39);

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    /**
     * Gives 36 to 39 here, where the game's armour slots give 0 to 3.
     */
    public int getIndex() {
        return index;
    }
}
