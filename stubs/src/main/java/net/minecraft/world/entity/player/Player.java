// Stand-in for Minecraft's Player (see README): position, health, food, game mode and items, set by
// the console; no physics.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private double x, y = 64, z;
    private float health = 20, maxHealth = 20;
    private String gameMode = "survival";
    private DamageSource lastDamageSource;

    public Player(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public UUID getUUID() {
        return profile.id();
    }

    public Component getName() {
        return Component.literal(profile.name());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    /**
     * Health is stored unclamped, unlike Minecraft's setHealth, which keeps it between zero and
     * the maximum.
     */
    public void setHealth(float health, float maxHealth) {
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public boolean isCreative() {
        return gameMode.equals("creative");
    }

    public boolean isSpectator() {
        return gameMode.equals("spectator");
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /** Nothing attacks in the stand-in game, so the attack is always fully charged. */
    public float getAttackStrengthScale(float partialTick) {
        return 1.0f;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.getSelectedSlot());
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(slot.getIndex());
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    /**
     * Only records the source and zeroes health; Minecraft's death also drops items and triggers
     * more.
     */
    public void die(DamageSource source) {
        lastDamageSource = source;
        health = 0;
    }

    /**
     * Prints to standard output instead of the chat screen.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("[CHAT] " + message.getString());
    }

    /**
     * Prints instead of playing the sound at the player's position.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        System.out.println("[SOUND] " + sound.location() + " " + volume + " " + pitch);
    }
}
