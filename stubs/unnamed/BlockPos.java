// Stand-in for the game's vector (host: Minecraft's Vec3).
package unnamed;

public class BlockPos {
    public double x;
    public double y;
    public double z;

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
}
