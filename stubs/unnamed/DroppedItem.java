// Stand-in for the game's dropped item entity (host: Minecraft).
package unnamed;

public class DroppedItem extends EntityPlayer {
    private ItemStack2 stack;

    public DroppedItem(World world, ItemStack2 stack) {
        super(world);
        this.stack = stack;
    }

    public ItemStack2 getStack() {
        return stack;
    }
}
