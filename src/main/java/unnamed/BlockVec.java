/*
 * Holds a block position as three integer coordinates, fixed once constructed.
 */
package unnamed;

/**
 * A block position.
 */
public class BlockVec {
    public final int x, y, z;

    public BlockVec(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
