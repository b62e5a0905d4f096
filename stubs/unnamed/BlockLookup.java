// Stand-in for the engine's block-of-item lookup (host: Minecraft).
package unnamed;

public class BlockLookup {
    /** The block an item stack places. */
    public static Block getBlock(ItemStack2 stack) {
        if (stack.getBlock() != null) return stack.getBlock();
        return Block.getBlockFromItem(stack.getItem());
    }

    /** A block position in a world. */
    public record Neighbor(World world, int x, int y, int z) {
    }

    /** The position next to the tile entity's block on the side (0 to 5, in Direction order); any other side (the unknown direction, no step) is its own. */
    public static Neighbor getNeighborPos(AnimatedEntity tile, int side) {
        Direction direction = Direction.fromMeta(side);
        return new Neighbor(tile.world, tile.xCoord + direction.dx, tile.yCoord + direction.dy, tile.zCoord + direction.dz);
    }

    public static Block getBlock(Neighbor pos) {
        return pos.world().getBlock(pos.x(), pos.y(), pos.z());
    }

    /** The name a stack's item is registered under in the game registry. */
    public static String getKey(ItemStack2 stack) {
        return Registry.getItemName(stack.getItem());
    }
}
