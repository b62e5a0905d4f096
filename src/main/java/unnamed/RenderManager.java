package unnamed;

/**
 * Hands out the two render buffers: the one models are drawn with, and the one for the lines and boxes drawn over
 * them.
 */
public class RenderManager {
    private static final RenderBuffer models = new RenderBuffer();
    private static final RenderBuffer overlay = new RenderBuffer();

    /** The overlay buffer when true, else the model buffer. */
    public static RenderBuffer getBuffer(boolean overlay) {
        return overlay ? RenderManager.overlay : models;
    }

    /** The model buffer's state back to its defaults, after a model is drawn. */
    public static void restore() {
        models.reset();
    }

    /** Both buffers' state back to their defaults, at the end of a pass. */
    public static void flush() {
        models.reset();
        overlay.reset();
    }
}
