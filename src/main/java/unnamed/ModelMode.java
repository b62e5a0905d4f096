package unnamed;

/** The placement mode the model placement item previews and places in. */
public class ModelMode {
    /** The mode of a stack that names none. */
    public static final BlockBase.RenderType DEFAULT = BlockBase.RenderType.ADVANCED;
    public static BlockBase.RenderType current = DEFAULT;
}
