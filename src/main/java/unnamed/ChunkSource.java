package unnamed;

public interface ChunkSource {
    boolean isChunkVisible(int frame, int i);
    boolean isBoxVisible(int minX_minY, int maxX_minY, int minX_maxY);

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
