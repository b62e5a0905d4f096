/*
 * Block renderer that draws a block shrunk to a fixed sub-box in the inventory and forces bounds
 * when drawing it in the world.
 */
package unnamed;

public class ScaledBlockRenderer extends BlockRendererBase {
    @Override
    public void renderInventoryBlock(Block block, int x, int y, BlockRenderContext renderer) {
        // The box spans 0.3125 to 0.6875 on x and 0.375 to 0.625 on y and z, so it is 0.375 wide
        // and 0.25 deep and tall.
        renderer.setBounds(0.3125D, 0.375D, 0.375D, 0.6875D, 0.625D, 0.625D);

        super.renderInventoryBlock(block, x, y, renderer);
    }

    @Override
    public void renderBlockInWorld(int x, int y, int z) {
        // Bounds are forced only for this call and reset afterwards, so the shared context goes
        // back to normal.
        super.context.forceBounds = true;
        super.renderBlockInWorld(x, y, z);
        super.context.forceBounds = false;
    }
}
