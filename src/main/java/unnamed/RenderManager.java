package unnamed;

/**
 * Hands out the two render buffers: the one models are drawn with, and the one for the lines and boxes drawn over
 * them.
 */
public class RenderManager {
    private static final RenderBuffer models = new RenderBuffer();
    public static final RenderBuffer overlay = new RenderBuffer();

    /** The overlay buffer when true, else the model buffer. */
    public static RenderBuffer getBuffer(boolean overlay) {
        return overlay ? RenderManager.overlay : models;
    }

    /** The model buffer's state back to its defaults, after a model is drawn. */
    public static void restore() {
        models.reset();
    }

    /** Both buffers' state back to their defaults, at the end of a pass. */
    public static void end() {
        models.reset();
        overlay.reset();
    }

    /** True while the pass drawn over the first one (glow, transparency) runs: renderers then change no state. */
    public static boolean secondaryPass;

    /** True while effects (muzzle flashes) are not drawn. */
    public static boolean skipEffects;

    /** True while the caller has set its own blend function. */
    public static boolean customBlend;

    /** True between beginHandRender and endHandRender, while the player's arms are drawn. */
    public static boolean handRendering;

    /** The player's arms are drawn next, lit by the world. */
    public static void beginHandRender(boolean lit) {
        handRendering = true;
        getBuffer(false).setLighting(lit);
    }

    /** The arms are drawn; the model buffer is back to its defaults. */
    public static void endHandRender() {
        handRendering = false;
        restore();
    }
}
