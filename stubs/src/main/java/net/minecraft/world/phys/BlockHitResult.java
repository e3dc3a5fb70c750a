// Stand-in for Minecraft's BlockHitResult (see README): the crosshair on the block at a position.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    /**
     * Position only; the game's constructor also takes the hit point, face and an inside flag.
     */
    public BlockHitResult(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    @Override
    public Type getType() {
        return Type.BLOCK;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
