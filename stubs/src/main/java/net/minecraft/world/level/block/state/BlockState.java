// Stand-in for Minecraft's BlockState (see README): the id of the block it is a state of, nothing more.
package net.minecraft.world.level.block.state;

public record BlockState(String block) {
    public static final BlockState AIR = new BlockState("air");
}
