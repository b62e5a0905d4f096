package unnamed;

/**
 * The HUD's scale: sizes are given for the reference screen and multiplied by the scale factor.
 */
public class HudScale {
    public static float factor = 1.0F;

    public static float scale(float size) {
        return size * factor;
    }
}
