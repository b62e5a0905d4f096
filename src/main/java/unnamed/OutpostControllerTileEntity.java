package unnamed;

/**
 * The tile entity of an outpost controller block: the id of the outpost whose region holds it.
 */
public class OutpostControllerTileEntity extends AnimatedEntity {
    public int outpostId;

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        outpostId = tag.getInt("outpostId");
    }

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        tag.setTag("outpostId", outpostId);
    }

    /** The game server's update of the controller: its data read as saved data. */
    @Override
    public void applyTask(NetworkManager connection, ChunkTask task) {
        readFromNBT(task.getData());
    }
}
