/*
 * Answers block opacity for OcclusionTracer from the client's current world. isChunkLoaded ignores
 * its coordinates and only fetches the world that isTileOpaque reads; after cleanup, isTileOpaque
 * returns false until isChunkLoaded runs again.
 */
package unnamed;

public class ChunkSourceImpl implements ChunkSource {

    private final Minecraft game = Minecraft.getMinecraft();
    private ClientWorld currentChunk = null;

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        currentChunk = game.world;
        return currentChunk != null;
    }

    @Override
    public boolean isTileOpaque(int x, int y, int z) {
        if (currentChunk != null) {
            return currentChunk.getBlock(x, y, z).isOpaqueCube();
        }
        return false;
    }

    @Override
    public void cleanup() {
        currentChunk = null;
    }

}
