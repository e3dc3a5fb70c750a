// Stand-in for Minecraft's FoodData (see README).
package net.minecraft.world.food;

public class FoodData {
    /**
     * Food level only, without the game's saturation and exhaustion.
     */
    private int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
