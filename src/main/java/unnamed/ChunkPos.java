/*
 * A mutable pair of chunk coordinates used when ordering chunk loads by distance.
 */
package unnamed;

public class ChunkPos {
    public int x;
    public int z;
    
    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
