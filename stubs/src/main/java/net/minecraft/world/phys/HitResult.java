// Stand-in for Minecraft's HitResult (see README): what the crosshair points at.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type getType();

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
