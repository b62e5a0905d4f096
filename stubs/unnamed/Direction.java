// Stand-in for the engine's block face direction (host: Forge), in the host's order: down, up, north, south, west, east,
// then the unknown direction, which is none of the six faces.
package unnamed;

public enum Direction {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0),
    UNKNOWN(0, 0, 0);

    /** The six faces, without the unknown direction. */
    public static final Direction[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};

    public final int dx;
    public final int dy;
    public final int dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** The face across; the unknown direction stays unknown. */
    public Direction getOpposite() {
        return this == UNKNOWN ? UNKNOWN : values()[ordinal() ^ 1];
    }

    /** The face of the index, in the host's order; the unknown direction for any other index. */
    public static Direction fromMeta(int index) {
        return index >= 0 && index < 6 ? values()[index] : UNKNOWN;
    }
}
