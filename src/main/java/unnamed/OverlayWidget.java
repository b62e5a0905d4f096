package unnamed;

/** A managed widget drawn with the game's overlay: each overlay element the game draws is handed to onResize. */
public abstract class OverlayWidget extends Widget2 {
}
