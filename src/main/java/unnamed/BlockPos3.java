package unnamed;

/** A block position with the block's metadata and a flag, as the dig packets carry it. */
public class BlockPos3 {
    public final int x;
    public final int y;
    public final int z;
    public final int meta;
    public final boolean flag;

    public BlockPos3(int x, int y, int z, int meta, boolean flag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.meta = meta;
        this.flag = flag;
    }
}
