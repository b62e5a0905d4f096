package unnamed;

/** The model block, whose tile entity holds the placed models, and the item that places models. */
public class ModelBlocks {
    public static final Block MODEL_BLOCK = new ContainerBlock(EnumPose.ROCK) {
        @Override
        public AnimatedEntity createTileEntity(World world, int meta) {
            return new RenderableBlockEntity();
        }
    }.setName("modelBlock");

    public static final ModelPlacementItem MODEL_ITEM = new ModelPlacementItem(MODEL_BLOCK);
}
