/*
 * Renders a model block in two ways. The inventory icon is built from flat boxes. In the world,
 * the block is drawn as a support part, a post, bars and a frame, all turned to the block's
 * facing. The world path sets lighting and face overrides that must be cleared before the frame
 * boxes are drawn.
 */
package unnamed;

public class ModelBlockRenderer extends BlockRendererBase {
    /**
     * o1 squeezes every part into the band y 0.375 to 0.625. For example, the top slab runs from
     * 0.9375 - 0.375 = 0.5625 to 1 - 0.375 = 0.625, and the bottom slab runs from 0.375 to 0.4375.
     */
    @Override
    public void renderInventoryBlock( Block block, int metadata, int modelID, BlockRenderContext renderer ) {
        double o1 = 0.375;
        renderer.setIcon(renderer.getIcon(SupportBlocks.SUPPORT));
        renderer.setBounds(0.0625, 0.9375 - o1, 0.0625, 0.9375, 1d - o1, 0.9375);
        super.renderInventoryBlock(block, metadata, modelID, renderer);
        // Bounds are reset after the first part, before the post and bars set their own.
        renderer.resetBounds();
        renderer.setBounds(0.125, 0.0625 + o1, 0.125, 0.875, 0.9375 - o1, 0.875);
        super.renderInventoryBlock(Blocks.POST, metadata, modelID, renderer);
        // Four edge bars, 1/16 thick, at 0.0625–0.125 and 0.875–0.9375 on x or z.
        renderer.setBounds(0.0625, 0.0625 + o1, 0.0625, 0.125, 0.9375 - o1, 0.9375);
        super.renderInventoryBlock(Blocks.BAR, metadata, modelID, renderer);
        renderer.setBounds(0.875, 0.0625 + o1, 0.0625, 0.9375, 0.9375 - o1, 0.9375);
        super.renderInventoryBlock(Blocks.BAR, metadata, modelID, renderer);
        renderer.setBounds(0.0625, 0.0625 + o1, 0.0625, 0.9375, 0.9375 - o1, 0.125);
        super.renderInventoryBlock( Blocks.BAR, metadata, modelID, renderer );
        renderer.setBounds(0.0625, 0.0625 + o1, 0.875, 0.9375, 0.9375 - o1, 0.9375);
        super.renderInventoryBlock( Blocks.BAR, metadata, modelID, renderer );
        renderer.setBounds( 0.0625, o1, 0.0625, 0.9375, 0.0625 + o1, 0.9375 );
        super.renderInventoryBlock( block, metadata, modelID, renderer );

        // Outer rim: four walls 1/16 thick around the sides, covering the full band height.
        renderer.setBounds( 0d, o1, 0d, 0.0625, 1d - o1 , 1d );
        super.renderInventoryBlock( block, metadata, modelID, renderer );

        renderer.setBounds( 0.9375, o1, 0d, 1d, 1d - o1, 1d );
        super.renderInventoryBlock( block, metadata, modelID, renderer );

        renderer.setBounds( 0.0625, o1, 0d, 0.9375, 1d - o1 , 0.0625 );
        super.renderInventoryBlock(block, metadata, modelID, renderer);

        renderer.setBounds( 0.0625, o1, 0.9375, 0.9375, 1d - o1, 1d );
        super.renderInventoryBlock( block, metadata, modelID, renderer );

    }

		@Override
	    public void renderBlockInWorld(int x, int y, int z) {
		    // context.active brackets the whole call: it is set first and cleared last.
		    context.active = true;
		    forceFaces = true;
		    forceCulling = true;
		    forceShade = true;

		    // A fresh FaceData supplies the block's facing, which orients every box below.
		    FaceData faceData = new FaceData();
		    cache.prepare(context.blockAccess, x, y, z);
		    Direction side1 = faceData.lookup(block).getFacing();
		    // The support part is drawn facing away from the block's facing.
		    renderPart(SupportBlocks.SUPPORT, x, y, z, side1.getOpposite(), true, false);

		    renderBox(postItemStack, x, y, z, 0.125, 0.125, 0.8125, 0.875, 0.875, 0.9375, side1);

		    // Bars are lit at full brightness when the block has a face, and otherwise darkened by
		    // a 0.5 shade.
		    if ( faceData.hasFace( block ) ) {
			    customBrightness = true;
			    // packed lightmap value for full brightness
			    smoothLighting.setCustomBrightness( 15728880 );
		    } else {
			    smoothLighting.setCustomShade( 0.5f );
		    }

		    renderBox(ModelBlockRenderer.barItemStack, x, y, z, 0.0625, 0.0625, 0.8125, 0.125, 0.9375, 0.9375, side1);
		    renderBox(ModelBlockRenderer.barItemStack, x, y, z, 0.125, 0.0625, 0.8125, 0.875, 0.125, 0.9375, side1);

		    renderBox(ModelBlockRenderer.barItemStack, x, y, z, 0.125, 0.875, 0.8125, 0.875, 0.9375, 0.9375, side1);
		    renderBox(ModelBlockRenderer.barItemStack, x, y, z, 0.875, 0.0625, 0.8125, 0.9375, 0.9375, 0.9375, side1);

		    // Overrides are cleared before the frame so the frame gets normal lighting, culling
		    // and faces.
		    smoothLighting.clearCustomShade();
		    smoothLighting.clearCustomBrightness();
		    customBrightness = false;
		    forceFaces = false;
		    forceCulling = false;
		    forceShade = false;

		    ItemStack2 stack = getStack();

		    // Frame from the block's own stack: a back panel at depth 0.9375–1, plus four edge
		    // strips at 0.75–1.
		    renderBox(stack, x, y, z, 0.0625, 0.0625, 0.9375, 0.9375, 0.9375, 1d, side1);
		    renderBox(stack, x, y, z, 0d, 0d, 0.75, 0.0625, 1d, 1d, side1);
		    renderBox(stack, x, y, z, 0.0625, 0d, 0.75, 0.9375, 0.0625, 1d, side1);
		    renderBox(stack, x, y, z, 0.0625, 0.9375, 0.75, 0.9375, 1d, 1d, side1);
		    renderBox(stack, x, y, z, 0.9375, 0d, 0.75, 1d, 1d, 1d, side1);

		    context.active = false;
	    }

	/**
	 * Shared by all instances and created once when the class loads.
	 */
	private static ItemStack2 postItemStack = new ItemStack2( Blocks.POST );
	private static ItemStack2 barItemStack = new ItemStack2( Blocks.BAR );
}
