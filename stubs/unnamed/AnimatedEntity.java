// Stand-in for the game's tile entity (host: Minecraft). It saves nothing of its own and marks nothing.
package unnamed;

public class AnimatedEntity {
    public void writeToNBT(NbtCompound tag) {
    }

    public void readFromNBT(NbtCompound tag) {
    }

    public void markDirty() {
    }
}
