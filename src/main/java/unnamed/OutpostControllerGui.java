package unnamed;

/**
 * The screen a creative player opens on an outpost controller block: it shows that controller.
 */
public class OutpostControllerGui extends PlayerContext {
    public final OutpostControllerTileEntity controller;

    public OutpostControllerGui(OutpostControllerTileEntity controller) {
        this.controller = controller;
    }
}
