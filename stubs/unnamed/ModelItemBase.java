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

    /**
     * Used on a block's side: places the block in the cell beyond that side where canPlaceBlockOn allows, one of the
     * stack used up unless the player is in creative, as the game's item block does.
     */
    @Override
    public boolean onItemUse(ItemStack2 stack, EntityPlayer2 player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!canPlaceBlockOn(world, x, y, z, side, player, stack)) return false;
        Direction direction = Direction.values()[side];
        world.setBlock(x + direction.dx, y + direction.dy, z + direction.dz, item);
        if (!player.capabilities.isCreativeMode) stack.stackSize--;
        return true;
    }

    /** Whether the block may be placed against the side of the block at x, y, z: the cell beyond that side is air. */
    public boolean canPlaceBlockOn(World world, int x, int y, int z, int side, EntityPlayer2 player, ItemStack2 stack) {
        Direction direction = Direction.values()[side];
        return world.getBlock(x + direction.dx, y + direction.dy, z + direction.dz) == Blocks.AIR;
    }
}
