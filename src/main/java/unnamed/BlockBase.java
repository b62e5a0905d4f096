package unnamed;

/**
 * Base of the client's own blocks: an engine block of the given material.
 */
public class BlockBase extends Block {
    public BlockBase(EnumPose material) {
        super(material);
    }
}
