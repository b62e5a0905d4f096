package unnamed;

/**
 * Base of the client's own blocks: an engine block of the given material.
 */
public class BlockBase extends Block {
    public BlockBase(EnumPose material) {
        super(material);
    }

    /** How a model is placed: free with a collision box, on the block grid, with no box, or free without collision. */
    public enum RenderType {
        ADVANCED,
        STANDARD,
        EMPTY,
        ADVANCED_NO_COLLISION;

        public String getName() {
            return name();
        }
    }
}
