// Stand-in for the game's chunk section (host: Minecraft): 16x16x16 block ids (low byte plus optional high nibble),
// metadata and light, indexed y, z, x.
package unnamed;

public class ChunkSection {
    public final int baseY;
    private byte[] blocks = new byte[4096];
    private NibbleArray add;
    private NibbleArray data = new NibbleArray(new byte[2048], 4);
    private NibbleArray blockLight = new NibbleArray(new byte[2048], 4);
    private NibbleArray skyLight;
    private int blockCount;

    public ChunkSection(int baseY, boolean hasSkyLight) {
        this.baseY = baseY;
        if (hasSkyLight) {
            skyLight = new NibbleArray(new byte[2048], 4);
        }
    }

    public void setBlocks(byte[] blocks) {
        this.blocks = blocks;
    }

    public void setAdd(NibbleArray add) {
        this.add = add;
    }

    public void setData(NibbleArray data) {
        this.data = data;
    }

    public void setBlockLight(NibbleArray blockLight) {
        this.blockLight = blockLight;
    }

    public void setSkyLight(NibbleArray skyLight) {
        this.skyLight = skyLight;
    }

    /** Recounts the blocks that are not air after the arrays were set. */
    public void recalculateLight() {
        blockCount = 0;
        for (int i = 0; i < 4096; i++) {
            if (getBlockId(i & 15, i >> 8, i >> 4 & 15) != 0) {
                blockCount++;
            }
        }
    }

    public int getBlockId(int x, int y, int z) {
        int id = blocks[y << 8 | z << 4 | x] & 255;
        return add == null ? id : id | add.get(x, y, z) << 8;
    }

    /** Ids up to 255: the low byte alone. */
    public void setBlockId(int x, int y, int z, int id) {
        if (getBlockId(x, y, z) == 0 && id != 0) {
            blockCount++;
        }
        blocks[y << 8 | z << 4 | x] = (byte) id;
    }

    public int getMetadata(int x, int y, int z) {
        return data.get(x, y, z);
    }

    public boolean isEmpty() {
        return blockCount == 0;
    }

    public void setMetadata(int x, int y, int z, int meta) {
        data.set(x, y, z, meta);
    }
}
