// Stand-in for the game's tile entity (host: Minecraft). It saves nothing of its own and marks nothing.
package unnamed;

public class AnimatedEntity {
    public void writeToNBT(NbtCompound tag) {
    }

    public void readFromNBT(NbtCompound tag) {
    }

    public void markDirty() {
    }

    public World world;
    public int xCoord;
    public int yCoord;
    public int zCoord;

    /** Places the tile entity in the world at a position, as the world does when it sets it. */
    public void setPosition(World world, int x, int y, int z) {
        this.world = world;
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    /** The block the tile entity belongs to: the one at its position. */
    public Block getOwner() {
        return world.getBlock(xCoord, yCoord, zCoord);
    }
}
