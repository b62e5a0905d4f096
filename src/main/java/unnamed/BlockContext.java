package unnamed;

/** A block's tile entity holding the block's state bits, wider than the world's metadata. */
public class BlockContext extends AnimatedEntity {
    private int meta;

    public int getMeta() {
        return meta;
    }

    /** The state bits under "meta", where the data holds them. */
    @Override
    public void readFromNBT(NbtCompound tag) {
        if (tag.hasKey("meta")) setMeta(tag.getInt("meta"));
    }

    /** The game server's update of the block: its data read as saved data. */
    @Override
    public void applyTask(NetworkManager connection, ChunkTask task) {
        readFromNBT(task.getData());
    }

    /** Sets the state bits; true when they changed. */
    public boolean setMeta(int meta) {
        boolean changed = this.meta != meta;
        this.meta = meta;
        return changed;
    }
}
