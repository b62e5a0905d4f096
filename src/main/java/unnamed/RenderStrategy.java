package unnamed;

/** How a block entity part is placed and drawn: in the main pass, in the bounds overlay, and in the blended pass. */
public interface RenderStrategy {
    void renderEquipped(BlockEntityPart part);

    void renderEntity(BlockEntityPart part);

    void renderInventory(BlockEntityPart part);
}
