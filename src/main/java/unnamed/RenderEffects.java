package unnamed;

/** The icons the panels draw on their planes. */
public class RenderEffects {
    public static final RenderEffect POST_EFFECT = BlockAtlas.blocks.registerIcon("techne_block:panel_post");
    public static final RenderEffect BRIDGE_EFFECT = BlockAtlas.blocks.registerIcon("techne_block:panel_bridge");
}
