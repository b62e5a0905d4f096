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
}
