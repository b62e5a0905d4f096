package unnamed;

/** The icons drawn over the wall lamp's opening, by its type. */
public class LampIcons {
    public static final RenderEffect modeOneIcon = BlockAtlas.blocks.registerIcon("techne_block:lamp_mode_1");
    public static final RenderEffect modeTwoIcon = BlockAtlas.blocks.registerIcon("techne_block:lamp_mode_2");
    public static final RenderEffect boxIcon = BlockAtlas.blocks.registerIcon("techne_block:lamp_box");
}
