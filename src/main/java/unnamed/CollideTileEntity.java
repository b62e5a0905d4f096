/*
 * Keeps one block's collision box as six doubles, defaulting to the whole unit cube, and saves
 * them in the block's NBT under keys named after the fields; CollideRenderer adds the block
 * position to them to draw the outline.
 */
package unnamed;

/**
 * The collision bounds of one collide block, within the unit cube, saved in its NBT.
 */
public class CollideTileEntity extends AnimatedEntity {
    public double minX = 0;
    public double minY = 0;
    public double minZ = 0;
    public double maxX = 1;
    public double maxY = 1;
    public double maxZ = 1;

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        tag.setDouble("minX", minX);
        tag.setDouble("minY", minY);
        tag.setDouble("minZ", minZ);
        tag.setDouble("maxX", maxX);
        tag.setDouble("maxY", maxY);
        tag.setDouble("maxZ", maxZ);
    }

    @Override
    public void readFromNBT(NbtCompound tag) {
        // The base entity's data is restored first, from the same tag the bounds are read from.
        super.readFromNBT(tag);
        minX = tag.getDouble("minX");
        minY = tag.getDouble("minY");
        minZ = tag.getDouble("minZ");
        maxX = tag.getDouble("maxX");
        maxY = tag.getDouble("maxY");
        maxZ = tag.getDouble("maxZ");
    }
}
