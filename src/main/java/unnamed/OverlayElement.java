package unnamed;

/** An element of the element canvas, drawn each frame. */
public interface OverlayElement {
    int getId();

    void render(Minecraft mc, float partialTicks);
}
