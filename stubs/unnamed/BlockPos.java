// Stand-in for the game's vector (host: Minecraft).
package unnamed;

public class BlockPos {
    public final double x;
    public final double y;
    public final double z;

    public BlockPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos addVector(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }
}
