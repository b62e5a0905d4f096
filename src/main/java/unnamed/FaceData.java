package unnamed;

/**
 * The faces of the block being drawn, from the state bits the render cache read at its position, laid out as
 * BlockStateHelper lays them: its facing in bits 0 to 2, switched on in bit 3.
 */
public class FaceData {
    private static final BlockStateHelper bits = new BlockStateHelper();
    private BlockContext state;

    /** Looks the block up: its state bits when the cache holds this block, else none (it faces south). */
    public FaceData lookup(Block block) {
        state = RenderCache.INSTANCE.block == block ? RenderCache.INSTANCE.state : null;
        return this;
    }

    public Direction getFacing() {
        return state == null ? Direction.SOUTH : bits.getDirection(state);
    }

    /** Whether the block shows its lit face: it is switched on. */
    public boolean hasFace(Block block) {
        return lookup(block).state != null && bits.getFacing(state) == BlockStateHelper.STATE_ON;
    }
}
