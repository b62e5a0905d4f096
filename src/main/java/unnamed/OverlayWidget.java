package unnamed;

/** A managed widget drawn with the game's overlay: each overlay element the game draws is handed to renderOverlay. */
public abstract class OverlayWidget extends Widget2 {
    public abstract void renderOverlay(EventTypes.Event event);

    @Override
    public void onResize(EventTypes.Event event) {
        renderOverlay(event);
    }
}
