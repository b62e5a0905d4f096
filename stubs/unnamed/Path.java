// Stand-in for the game's path (host: Minecraft): the points a path finder found and how far along them an entity is.
package unnamed;

public class Path {
    private final PathPoint[] points;
    private int index;
    private int length;

    public Path(PathPoint[] points) {
        this.points = points;
        this.length = points.length;
    }

    public boolean isFinished() {
        return index >= length;
    }

    public PathPoint getFinalPathPoint() {
        return length > 0 ? points[length - 1] : null;
    }

    public PathPoint getPathPointFromIndex(int i) {
        return points[i];
    }

    public int getCurrentPathLength() {
        return length;
    }

    public void setCurrentPathLength(int length) {
        this.length = length;
    }

    public int getCurrentPathIndex() {
        return index;
    }

    public void setCurrentPathIndex(int index) {
        this.index = index;
    }

    /** The point at i, centred under an entity of the given width. */
    public BlockPos getVectorFromIndex(EntityPlayer entity, int i) {
        double offset = (int) (entity.width + 1.0F) * 0.5;
        return BlockPos.create(points[i].blockX + offset, points[i].blockY, points[i].blockZ + offset);
    }

    public BlockPos getPosition(EntityPlayer entity) {
        return getVectorFromIndex(entity, index);
    }

    public boolean isSamePath(Path other) {
        if (other == null || other.points.length != points.length) {
            return false;
        }
        for (int i = 0; i < points.length; i++) {
            if (!points[i].equals(other.points[i])) {
                return false;
            }
        }
        return true;
    }

    /** Whether the path ends in the block column of pos. */
    public boolean isDestination(BlockPos pos) {
        PathPoint last = getFinalPathPoint();
        return last != null && last.blockX == (int) pos.x && last.blockZ == (int) pos.z;
    }
}
