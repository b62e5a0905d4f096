// Stand-in for the mod loader's block rendering handler (host: Forge/FML): draws a block of its render type in the world.
package unnamed;

public interface CustomBlockRenderer {
    boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, BlockRenderContext renderer);

    /** Draws the block as an item, in the bounds the renderer sets. */
    default void renderInventoryBlock(Block block, int metadata, int modelId, BlockRenderContext renderer) {
    }

    /** Whether the block's item is drawn as a full 3D block. */
    default boolean shouldRenderPass(int modelId) {
        return true;
    }
}
