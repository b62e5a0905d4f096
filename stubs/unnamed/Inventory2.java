// Stand-in for the game's inventory (host: Minecraft).
package unnamed;

public class Inventory2 {
    public ItemStack2[] stacks;
}
