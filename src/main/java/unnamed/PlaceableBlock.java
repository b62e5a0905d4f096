package unnamed;

/** An item that places a block against a face of another; true when it placed it. */
public interface PlaceableBlock {
    boolean tryPlace(World world, int x, int y, int z, Direction face, ItemStack2 stack, boolean flag, EntityPlayer2 player, boolean check, int placeFlags);
}
