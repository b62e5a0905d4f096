package unnamed;

/** The placement mode the model placement item previews and places in. */
public class ModelMode {
    public static BlockBase.RenderType current = BlockBase.RenderType.ADVANCED;
}
