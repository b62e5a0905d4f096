package unnamed;

/** The client's interface colours, as 0xRRGGBB. */
public class ColorPalette {
    public static final int BACKGROUND = 0x1B1B1B;

    public static final int ACCENT = 0xE8C36A;

    public static final int PANEL_BORDER = 0x3C3C3C;
}
