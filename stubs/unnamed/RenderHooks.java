// Stand-in for the mod loader's client render hooks (host: Forge): the block renderer of the chunk being built and
// the calls around each render pass. They do nothing here.
package unnamed;

public class RenderHooks {
    public static void setRenderContext(BlockRenderContext context) {
    }

    public static void beginPass(ChunkBase chunk, int pass) {
    }

    public static void endPass(ChunkBase chunk, int pass) {
    }
}
