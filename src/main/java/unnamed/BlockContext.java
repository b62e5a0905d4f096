package unnamed;

/** A block's tile entity holding the block's state bits, wider than the world's metadata. */
public class BlockContext extends AnimatedEntity {
    private int meta;

    public int getMeta() {
        return meta;
    }

    /** Sets the state bits; true when they changed. */
    public boolean setMeta(int meta) {
        boolean changed = this.meta != meta;
        this.meta = meta;
        return changed;
    }
}
