package unnamed;

public interface ChunkSource {
    boolean isChunkLoaded(int frame, int i);
    boolean isTileOpaque(int minX_minY, int maxX_minY, int minX_maxY);

    /**
     * Default no-ops, so implementations only override what they use.
     */
    default void cleanup() {
        //Do nothing by default
    }

    default void update(CullVector[] modelOffset, int projection, CullVector vertices) {
        //Do nothing by default
    }
}
