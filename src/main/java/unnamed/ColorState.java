package unnamed;

import org.lwjgl.opengl.GL11;

/** The colour drawing is tinted with, kept as it is set. */
public class ColorState {
    public static float red = 1.0F;
    public static float green = 1.0F;
    public static float blue = 1.0F;
    public static float alpha = 1.0F;

    public static void setColor(float red, float green, float blue, float alpha) {
        ColorState.red = red;
        ColorState.green = green;
        ColorState.blue = blue;
        ColorState.alpha = alpha;
        GL11.glColor4f(red, green, blue, alpha);
    }

    /** The colour, at the alpha set last. */
    public static void apply(float red, float green, float blue) {
        setColor(red, green, blue, alpha);
    }
}
