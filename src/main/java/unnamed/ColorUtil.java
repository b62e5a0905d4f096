package unnamed;

/** Colour channel conversions for mipmap averaging. */
public class ColorUtil {
    /** The channel in the low byte of the value, 0 to 255, as a linear intensity 0 to 1 (gamma 2.2). */
    public static float toLinear(int channel) {
        return (float) Math.pow((channel & 255) / 255F, 2.2D);
    }
}
