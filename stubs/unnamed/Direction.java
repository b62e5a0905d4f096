// Stand-in for the engine's block face direction (host: Forge), in the host's order: down, up, north, south, west, east.
package unnamed;

public enum Direction {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    public final int dx;
    public final int dy;
    public final int dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    /** The direction of the index, in the host's order; null for any other index. */
    public static Direction fromMeta(int index) {
        return index >= 0 && index < 6 ? values()[index] : null;
    }
}
