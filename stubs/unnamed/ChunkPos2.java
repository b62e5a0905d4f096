// Stand-in for the game's living entity (host: Minecraft).
package unnamed;

public class ChunkPos2 extends Entity {
    public int stateValue;

    /** The entity's position. */
    public BlockPos getPosition(float partialTicks) {
        return new BlockPos(posX, posY, posZ);
    }
}
