/*
 * Averages two light samples for smooth lighting. Each colour channel is the mean of the two
 * samples. Brightness is averaged either as a whole integer or, when usePackedBlend is set, field
 * by field through blendPacked. If either sample is null, the result is null.
 */
package unnamed;

import unnamed.SmoothLightBlockRenderer.BrightnessColor;

public class BlendUtil {

    private BlendUtil() {}

    public static void init() {
    }

    public static BrightnessColor blend(BrightnessColor color1, BrightnessColor color2) {
        if (color1 == null || color2 == null) return null;
        BrightnessColor colorNew = new BrightnessColor();
        colorNew.red = (color1.red + color2.red) * 0.5f;
        colorNew.green = (color1.green + color2.green) * 0.5f;
        colorNew.blue = (color1.blue + color2.blue) * 0.5f;
        colorNew.brightness = usePackedBlend ? blendPacked(color1.brightness, color2.brightness) : (color1.brightness + color2.brightness) / 2;
        return colorNew;
    }

    /**
     * Averages five 4-bit fields at bits 4, 8, 12, 16 and 20 separately, rounding down, so no
     * field carries into the next; bits 0–3 and bits above 23 are dropped. Example: 0x0F0 and
     * 0x100 give 0x70, while a plain average gives 0xF8.
     */
    public static int blendPacked(int b1, int b2) {
        return ((((b1>>4) & 0xf) + ((b2>>4) & 0xf)) / 2) << 4 |
                ((((b1>>8) & 0xf) + ((b2>>8) & 0xf)) / 2) << 8 |
                ((((b1>>12) & 0xf) + ((b2>>12) & 0xf)) / 2) << 12 |
                ((((b1>>16) & 0xf) + ((b2>>16) & 0xf)) / 2) << 16 |
                ((((b1>>20) & 0xf) + ((b2>>20) & 0xf)) / 2) << 20;
    }

    public static boolean usePackedBlend = false;
}
