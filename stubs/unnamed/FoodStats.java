// Stand-in for the game's player hunger (host: Minecraft): the food level, 20 when full.
package unnamed;

public class FoodStats {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }
}
