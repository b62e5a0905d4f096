/*
 * A grid cell in the path search, holding its A* costs, its heap slot, its closed flag and a back
 * link to the previous point.
 */
package unnamed;

public class PathPoint {
    public int blockX;
    public int blockY;
    public int blockZ;
    /**
     * Precomputed packed key, used as hashCode and as the key in the point map.
     */
    public int hash;
    /**
     * Slot in the open-set heap; -1 means the point is not queued.
     */
    int index = -1;
    float gCost;
    float hCost;
    float fCost;
    PathPoint cameFrom;
    public boolean closed;

    public PathPoint(int blockX, int blockY, int blockZ) {
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
        this.hash = PathPoint.packPosition(blockX, blockY, blockZ);
    }

    // Packs the coordinates into a single int key
    public static int packPosition(int x, int y, int z) {
        // y keeps 8 bits and x keeps 15 bits from bit 8, while z is shifted left 24. The sign
        // flags go to bit 31 for x and bit 15 for z.
        return y & 0xFF | (x & 0x7FFF) << 8 | (z & 0x7FFF) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    public float distanceTo(PathPoint other) {
        float dx = other.blockX - this.blockX;
        float dy = other.blockY - this.blockY;
        float dz = other.blockZ - this.blockZ;
        return MathHelper.sqrtFloat(dx * dx + dy * dy + dz * dz);
    }

    public float distanceSqrTo(PathPoint other) {
        float dx = other.blockX - this.blockX;
        float dy = other.blockY - this.blockY;
        float dz = other.blockZ - this.blockZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean equals(Object other) {
        if (!(other instanceof PathPoint)) {
            return false;
        }
        PathPoint point = (PathPoint)other;
        // Coordinates are compared as well as the key, so points whose keys coincide are still
        // unequal.
        return this.hash == point.hash && this.blockX == point.blockX && this.blockY == point.blockY && this.blockZ == point.blockZ;
    }

    public int hashCode() {
        return this.hash;
    }

    public boolean isInOpenSet() {
        return this.index >= 0;
    }

    public String toString() {
        return this.blockX + ", " + this.blockY + ", " + this.blockZ;
    }
}
