package unnamed;

/**
 * A panel's state, read from its BlockContext's state bits as BlockStateHelper lays them out: the facing in bits 0 to 2,
 * open in bit 3, the half in bit 6; a bridge in bit 5 and the shape type in bits 8 to 10.
 */
public class StateHelper {
    private final BlockStateHelper bits = new BlockStateHelper();

    public boolean hasState(AnimatedEntity tile) {
        return tile instanceof BlockContext;
    }

    public boolean isOpen(AnimatedEntity tile) {
        return bits.getFacing((BlockContext) tile) == BlockStateHelper.MODE_OPEN;
    }

    public Direction getFacing(AnimatedEntity tile) {
        return bits.getDirection((BlockContext) tile);
    }

    public boolean isHalf(AnimatedEntity tile) {
        return bits.getHalf((BlockContext) tile) == BlockStateHelper.Half.Z;
    }

    public boolean isBridge(AnimatedEntity tile) {
        return (((BlockContext) tile).getMeta() & 32) != 0;
    }

    public int getType(AnimatedEntity tile) {
        return ((BlockContext) tile).getMeta() >> 8 & 7;
    }

    /** The block an open panel's lid is drawn as: the one below the panel. */
    public Block getLidStack(World world, int x, int y, int z) {
        return world.getBlock(x, y - 1, z);
    }
}
