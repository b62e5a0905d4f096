package unnamed;

/** An overlay element's data with its kind: 0 a texture, 1 a label, 2 a line. */
public interface BaseOverlayComponentData extends OverlayComponentData {
    int getType();
}
