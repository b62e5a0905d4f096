// Stand-in for the game's item entity, a stack lying in the world (host: Minecraft).
package unnamed;

public class EntityItem extends Entity {
    public EntityItem(World world) {
        super(world);
    }

    /** The stack lying in the world. */
    public ItemStack2 stack;

    /** The stack; one without a stack shows stone, as the game's does. */
    public ItemStack2 getStack() {
        return stack != null ? stack : new ItemStack2(Blocks.STONE);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack2 stack) {
        this(world);
        setPosition(x, y, z);
        this.stack = stack;
    }
}
