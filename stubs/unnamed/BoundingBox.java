// Stand-in for the game's axis-aligned box (host: Minecraft).
package unnamed;

public class BoundingBox {
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static BoundingBox create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** A copy grown by the given amounts on both sides of each axis. */
    public BoundingBox expand(double x, double y, double z) {
        return new BoundingBox(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    /** A copy moved by the given amounts. */
    public BoundingBox getOffsetBoundingBox(double x, double y, double z) {
        return new BoundingBox(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** A copy moved by the given amounts. */
    public BoundingBox offset(double x, double y, double z) {
        return getOffsetBoundingBox(x, y, z);
    }

    /** A copy moved by the given amounts. */
    public BoundingBox translate(double x, double y, double z) {
        return getOffsetBoundingBox(x, y, z);
    }

    /** A copy grown by the given amounts on both sides of each axis. */
    public BoundingBox grow(double x, double y, double z) {
        return expand(x, y, z);
    }

    public static BoundingBox of(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return create(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Whether the point lies inside the box. */
    public boolean contains(BlockPos point) {
        return point.x >= minX && point.x < maxX && point.y >= minY && point.y < maxY && point.z >= minZ && point.z < maxZ;
    }
}
