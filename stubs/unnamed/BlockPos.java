// Stand-in for the game's vector (host: Minecraft).
package unnamed;

/**
 * Double point; addVector returns a new point, leaving this one unchanged.
 */
public class BlockPos {

    public BlockPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos create(double x, double y, double z) {
        return new BlockPos(x, y, z);
    }

    public static BlockPos of(double x, double y, double z) {
        return create(x, y, z);
    }

    public double squareDistanceTo(BlockPos other) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos addVector(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public double x;

    public double y;

    public double z;
}
