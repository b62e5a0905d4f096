package unnamed;

/** The support a model block hangs on: drawn with its own icon behind the block, and on top of its inventory icon. */
public class SupportBlocks {
    public static final Block SUPPORT = new Block(EnumPose.ROCK).setName("support").setTextureName("techne_block:support");
}
