package unnamed;

/**
 * Base of the client's block renderers: draws the block as the box of the render context's bounds.
 */
public class BlockRendererBase {
    /** The six faces' corners in quad order; corner bits 1 = max x, 2 = max y, 4 = max z. */
    private static final int[] FACES = {0, 1, 5, 4, 2, 6, 7, 3, 0, 2, 3, 1, 4, 5, 7, 6, 0, 4, 6, 2, 1, 3, 7, 5};

    public void renderInventoryBlock(Block block, int metadata, int modelId, BlockRenderContext context) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        for (int corner : FACES) {
            tessellator.addVertex((corner & 1) == 0 ? context.renderMinX : context.renderMaxX,
                    (corner & 2) == 0 ? context.renderMinY : context.renderMaxY,
                    (corner & 4) == 0 ? context.renderMinZ : context.renderMaxZ);
        }
        tessellator.draw();
    }
}
