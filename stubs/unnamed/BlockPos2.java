// Stand-in for the game's block position (host: Minecraft).
package unnamed;

/**
 * Int position equal and hashed by its coordinates.
 */
public class BlockPos2 {
    public final int x;
    public final int y;
    public final int z;

    public BlockPos2(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos2 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }
}
