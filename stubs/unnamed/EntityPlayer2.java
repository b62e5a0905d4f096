// Stand-in for the game's player (host: Minecraft).
package unnamed;

public class EntityPlayer2 extends ChunkPos2 {
    public EntityPlayer2() {
    }

    public EntityPlayer2(World world) {
        super(world);
    }
}
