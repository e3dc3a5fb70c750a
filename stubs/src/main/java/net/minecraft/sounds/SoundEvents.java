// Stand-in for Minecraft's SoundEvents (see README): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> NOTE_BLOCK_PLING = new Holder<>(new SoundEvent(Identifier.withDefaultNamespace("block.note_block.pling")));
}
