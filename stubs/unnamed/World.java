// Stand-in for the game world (host: Minecraft).
// Its blocks are those of the chunks in its chunk provider; a render update marks the range on the world renderer.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    public boolean isRemote;

    private final Map<List<Integer>, AnimatedEntity> tileEntities = new HashMap<>();

    public AnimatedEntity getTileEntity(int x, int y, int z) {
        return tileEntities.get(List.of(x, y, z));
    }

    public void setTileEntity(int x, int y, int z, AnimatedEntity tileEntity) {
        tileEntities.put(List.of(x, y, z), tileEntity);
    }
    public ChunkProvider chunkProvider = new ChunkProvider();
    public Dimension dimension = new Dimension();

    public boolean isBlockLoaded(int x, int y, int z) {
        return y >= 0 && y < 256 && chunkProvider.chunks.containsKey(ChunkKeys.pack(x >> 4, z >> 4));
    }

    public Block getBlock(int x, int y, int z) {
        Chunk chunk = chunkProvider.chunks.get(ChunkKeys.pack(x >> 4, z >> 4));
        return chunk == null || y < 0 || y >= 256 ? Blocks.air : chunk.getBlock(x & 15, y, z & 15);
    }

    public int getBlockMetadata(int x, int y, int z) {
        Chunk chunk = chunkProvider.chunks.get(ChunkKeys.pack(x >> 4, z >> 4));
        return chunk == null || y < 0 || y >= 256 ? 0 : chunk.getMetadata(x & 15, y, z & 15);
    }

    public void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        Minecraft.getInstance().worldRenderer.markBlocksForUpdate(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
