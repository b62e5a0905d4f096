package unnamed;

/** The block a block renderer is drawing, read once from the world at its position: the block and its state bits. */
public class RenderCache {
    /** The one cache the block renderers prepare and FaceData reads. */
    public static final RenderCache INSTANCE = new RenderCache();

    public Block block;
    /** The block's state bits, or null when it keeps none. */
    public BlockContext state;

    public void prepare(IBlockAccess world, int x, int y, int z) {
        block = world.getBlock(x, y, z);
        state = world.getTileEntity(x, y, z) instanceof BlockContext context ? context : null;
    }
}
