// Stand-in for the mod loader's block rendering handler (host: Forge/FML): draws a block of its render type in the world.
package unnamed;

public interface CustomBlockRenderer {
    boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, BlockRenderContext renderer);
}
