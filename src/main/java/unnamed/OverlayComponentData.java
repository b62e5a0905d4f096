package unnamed;

/** An overlay element's saved data. */
public interface OverlayComponentData {
}
