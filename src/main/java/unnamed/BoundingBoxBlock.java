/*
 * Draws a block's inventory icon as a full unit cube by setting the render bounds to 0..1 on every
 * axis before handing off to the base renderer.
 */
package unnamed;

public class BoundingBoxBlock extends BlockRendererBase {
   public BoundingBoxBlock() {
   }

   @Override
   public void renderInventoryBlock(Block blockIn, int modelId, int renderer, BlockRenderContext world) {
      world.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
      super.renderInventoryBlock(blockIn, modelId, renderer, world);
   }
}
