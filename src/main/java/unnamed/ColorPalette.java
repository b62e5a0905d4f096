package unnamed;

/** The client's interface colours, as 0xRRGGBB. */
public class ColorPalette {
    public static final int BACKGROUND = 0x1B1B1B;
}
