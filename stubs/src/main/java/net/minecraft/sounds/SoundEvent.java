// Stand-in for Minecraft's SoundEvent (see README).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
