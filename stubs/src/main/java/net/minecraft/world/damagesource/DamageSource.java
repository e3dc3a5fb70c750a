// Stand-in for Minecraft's DamageSource (see README): the damage type's message id.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
    public String getMsgId() {
        return msgId;
    }
}
