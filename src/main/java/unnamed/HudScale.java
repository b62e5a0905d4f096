package unnamed;

/**
 * The HUD's scale: sizes are given for the reference screen and multiplied by the scale factor.
 */
public class HudScale {
    public static float factor = 1.0F;

    /** Takes the display's size. */
    public static void update() {
        Minecraft game = Minecraft.getInstance();
        screenWidth = game.displayWidth;
        screenHeight = game.displayHeight;
        factor = screenHeight / 1080.0F;
        centerX = screenWidth / 2.0F;
        centerY = screenHeight / 2.0F;
    }

    /** A length, or a place from the left or top edge. */
    public static float scaleX(float value) {
        return value * factor;
    }

    /** A place from the top or bottom edge: the scale follows the height, so either edge gives the same. */
    public static float scaleY(float value) {
        return value * factor;
    }

    /** A place from the right edge. */
    public static float scaleRight(float value) {
        return screenWidth - (1920.0F - value) * factor;
    }

    /** A place from the middle. */
    public static float scaleCenter(float value) {
        return screenWidth / 2.0F + (value - 960.0F) * factor;
    }

    public static float scale(float size) {
        return size * factor;
    }

    public static float screenWidth = 1920.0F;

    public static float screenHeight = 1080.0F;

    /** The middle of the screen, as of the last update. */
    public static float centerX = 960.0F;

    public static float centerY = 540.0F;

    /** A place from the bottom edge. */
    public static float scaleBottomY(float value) {
        return screenHeight - (1080.0F - value) * factor;
    }


    /** The HUD's other names for the places above: from the middle, the top and the right edge. */
    public static float posX(float value) {
        return scaleCenter(value);
    }

    public static float posY(float value) {
        return scaleY(value);
    }

    public static float scaleRightX(float value) {
        return scaleRight(value);
    }
}
