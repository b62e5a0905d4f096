package unnamed;

/** The icons the panels draw on their planes. */
public class RenderEffects {
    public static final RenderEffect POST_EFFECT = BlockAtlas.blocks.registerIcon("techne_block:panel_post");
    public static final RenderEffect BRIDGE_EFFECT = BlockAtlas.blocks.registerIcon("techne_block:panel_bridge");

    /** The wire's icon where it has no icons of its shape. */
    public static final RenderEffect defaultEffect = BlockAtlas.blocks.registerIcon("techne_block:wire");

    /** The connected wire's eight icons of each shape, in the order of Shapes.list. */
    public static final java.util.List<RenderEffect[]> wireTextureSets = Shapes.list.stream()
            .map(shape -> java.util.stream.IntStream.range(0, 8).mapToObj(i -> BlockAtlas.blocks.registerIcon("techne_block:wire_" + shape + "_" + i)).toArray(RenderEffect[]::new))
            .toList();
}
