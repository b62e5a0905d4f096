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

    public int xCoord;

    public int yCoord;

    public int zCoord;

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
}
