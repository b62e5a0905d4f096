// Stand-in for the game's item that places a block (host: Minecraft's item block).
package unnamed;

public class ModelItemBase extends ItemBase {
    /** The block the item places. */
    protected final Block item;

    public ModelItemBase(Block block) {
        this.item = block;
        block.setItem(this);
    }

    /** The item's name: its block's, as the game's item block has it. */
    @Override
    public String getName() {
        return item.getName();
    }

    /** Whether the block may be placed against the side of the block at x, y, z: the cell beyond that side is air. */
    public boolean canPlaceBlockOn(World world, int x, int y, int z, int side, EntityPlayer2 player, ItemStack2 stack) {
        Direction direction = Direction.values()[side];
        return world.getBlock(x + direction.dx, y + direction.dy, z + direction.dz) == Blocks.AIR;
    }
}
