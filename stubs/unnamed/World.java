// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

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

    private final List<EntityPlayer> loadedEntities = new CopyOnWriteArrayList<>();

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

    /** Puts a block in its chunk, made when absent; a block not yet registered takes the next free id. */
    public void setBlock(int x, int y, int z, Block block) {
        int id = Block.getId(block) >= 0 ? Block.getId(block) : Block.registry.add(block);
        chunkProvider.chunks.computeIfAbsent(ChunkKeys.pack(x >> 4, z >> 4), key -> new Chunk(this, x >> 4, z >> 4)).setBlockId(x & 15, y, z & 15, id);
    }

    public void spawnEntity(EntityPlayer entity) {
        loadedEntities.add(entity);
    }

    public List<EntityPlayer> getLoadedEntities() {
        return loadedEntities;
    }

    public Collection<AnimatedEntity> getLoadedTileEntities() {
        return tileEntities.values();
    }
    public boolean raining;
    private final WorldInfo worldInfo = new WorldInfo();

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public boolean isRaining() {
        return raining;
    }

    /** The entities in the world, by entity id. */
    public final Map<Integer, EntityPlayer> entities = new ConcurrentHashMap<>();

    public EntityPlayer getEntityById(int id) {
        return entities.get(id);
    }

    /** A changed block: the server's world sends it anew (to no one here), the client's redraws it. */
    public void markBlockForUpdate(int x, int y, int z) {
        if (isRemote) markBlockRangeForRenderUpdate(x, y, z, x, y, z);
    }
}
