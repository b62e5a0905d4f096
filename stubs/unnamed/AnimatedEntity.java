// Stand-in for the game's tile entity (host: Minecraft). It saves nothing of its own and marks nothing.
package unnamed;

public class AnimatedEntity {
    public void writeToNBT(NbtCompound tag) {
    }

    public void readFromNBT(NbtCompound tag) {
    }

    /** Another name of readFromNBT. */
    public void applyData(NbtCompound data) {
        readFromNBT(data);
    }

    /** Handles an update packet from the server; the stand-in does nothing with it. */
    public void applyTask(NetworkManager connection, ChunkTask task) {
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

    /** Set by the cull threads; the renderer skips a culled tile entity. */
    public boolean culled;

    public boolean forcedVisible;

    public AnimatedEntity() {
    }

    public boolean isForcedVisible() {
        return forcedVisible;
    }

    public void setCulled(boolean culled) {
        this.culled = culled;
    }

    /** Advances the tile entity one tick; the world's tick calls it. */
    public void updateEntity() {
    }

    /** The box without limits, for a tile entity drawn beyond its block's cell. */
    public static final BoundingBox maxRenderBounds = BoundingBox.create(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    /** The box the tile entity is drawn in: its block's cell. */
    public BoundingBox getRenderBoundingBox() {
        return BoundingBox.create(xCoord, yCoord, zCoord, xCoord + 1, yCoord + 1, zCoord + 1);
    }

    public World getWorld() {
        return world;
    }

    /** The metadata of its block. */
    public int getMetadata() {
        return world.getBlockMetadata(xCoord, yCoord, zCoord);
    }

    /** The update packet the server sends the tile entity's clients; none unless the tile entity makes one. */
    public ChunkTask getUpdatePacket() {
        return null;
    }
}
