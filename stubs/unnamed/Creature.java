// Stand-in for the game's path-finding creature (host: Minecraft).
package unnamed;

public class Creature extends ChunkPos2 {
    public Creature(World world) {
        super(world);
    }

    /** The player this creature goes for; none by default. */
    public EntityPlayer createPathfinder() {
        return null;
    }

    /** Whether the position is within the creature's home range; it has none. */
    public boolean canReachPosition(int x, int y, int z) {
        return true;
    }
}
