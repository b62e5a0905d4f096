package unnamed;

/** The HUD's scale under its other name: HudScale's. */
public class Layout extends HudScale {
    public static float scale(float size) {
        return HudScale.scale(size);
    }

    public static float scaleX(float value) {
        return HudScale.scaleX(value);
    }

    public static float scaleY(float value) {
        return HudScale.scaleY(value);
    }
}
