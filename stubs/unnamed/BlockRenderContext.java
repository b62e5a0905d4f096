// Stand-in for the engine's block renderer (host: Minecraft). It draws nothing: a block renders unless its render
// type is -1 (invisible), as the engine's first check says.
package unnamed;

public class BlockRenderContext {
    public IBlockAccess blockAccess;
    public boolean renderAllFaces;
    public boolean insideBlock;

    public BlockRenderContext() {
    }

    public BlockRenderContext(IBlockAccess blockAccess) {
        this.blockAccess = blockAccess;
    }

    public boolean renderBlock(Block block, int x, int y, int z) {
        return block.getRenderType() != -1;
    }

    public void setRenderAllFaces(boolean renderAllFaces) {
        this.renderAllFaces = renderAllFaces;
    }

    public void setInsideBlock(boolean insideBlock) {
        this.insideBlock = insideBlock;
    }
}
