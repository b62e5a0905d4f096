// Stand-in for the game's tile entity update packet (host: Minecraft): the block's coordinates (the fields keep the
// code's names chunkX, posY, chunkZ), the kind of update and its data.
package unnamed;

public class ChunkTask {
    public int chunkX;
    public int posY;
    public int chunkZ;
    private final int type;
    private final NbtCompound data;

    public ChunkTask(int x, int y, int z, int type, NbtCompound data) {
        this.chunkX = x;
        this.posY = y;
        this.chunkZ = z;
        this.type = type;
        this.data = data;
    }

    public int getX() {
        return chunkX;
    }

    public int getY() {
        return posY;
    }

    public int getZ() {
        return chunkZ;
    }

    public int getType() {
        return type;
    }

    public NbtCompound getData() {
        return data;
    }
}
