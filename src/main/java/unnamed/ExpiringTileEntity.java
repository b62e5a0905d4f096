/*
 * Counts update ticks and removes its own block once the count passes two, so removal happens on
 * the third update; saving and loading defer to the superclass.
 */
package unnamed;

public class ExpiringTileEntity extends AnimatedEntity {

    public int tickCount;

    @Override
    public void updateEntity() {
        ++tickCount;

        if (tickCount > 2) {
            world.removeBlock(xCoord, yCoord, zCoord);
        }
    }

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
    }

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
    }
}
