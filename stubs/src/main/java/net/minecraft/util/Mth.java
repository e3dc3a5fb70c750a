// Stand-in for Minecraft's Mth (see README).
package net.minecraft.util;

public final class Mth {
    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
