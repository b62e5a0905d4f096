// Stand-in for the game's chunk (host: Minecraft): sixteen sections of 16x16x16 blocks, null where empty.
package unnamed;

/**
 * Keeps block ids and metadata in sections made on the first write; setting a block here touches
 * no height map, light or tile entity, unlike the game's chunk.
 */
public class Chunk {
    public final World world;
    public final int xPosition;
    public final int zPosition;
    public int[] heightMap = new int[256];
    public boolean terrainPopulated;
    public boolean lightPopulated;
    public long inhabitedTime;
    public boolean loaded;
    private ChunkSection[] sections = new ChunkSection[16];
    private byte[] biomes = new byte[256];

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.xPosition = x;
        this.zPosition = z;
    }

    public void setSections(ChunkSection[] sections) {
        this.sections = sections;
    }

    public void setBiomes(byte[] biomes) {
        this.biomes = biomes;
    }

    public Block getBlock(int x, int y, int z) {
        ChunkSection section = sections[y >> 4];
        Block block = section == null ? null : Block.registry.byId(section.getBlockId(x, y & 15, z));
        return block == null ? Blocks.AIR : block;
    }

    public void setBlockId(int x, int y, int z, int id) {
        if (sections[y >> 4] == null) {
            sections[y >> 4] = new ChunkSection(y >> 4 << 4, true);
        }
        sections[y >> 4].setBlockId(x, y & 15, z, id);
    }

    public int getMetadata(int x, int y, int z) {
        ChunkSection section = sections[y >> 4];
        return section == null ? 0 : section.getMetadata(x, y & 15, z);
    }

    /** True when no section between the two heights holds a block. */
    public boolean isEmptyBetween(int minY, int maxY) {
        for (int y = Math.max(minY, 0) >> 4; y <= Math.min(maxY, 255) >> 4; y++) {
            if (sections[y] != null && !sections[y].isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public void setMetadata(int x, int y, int z, int meta) {
        if (sections[y >> 4] != null) sections[y >> 4].setMetadata(x, y & 15, z, meta);
    }
}
