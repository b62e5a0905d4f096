/*
 * Holds static settings for the selection overlay: one CuiChannel shared by every user, and AWT
 * colours for each shape kind's points and outlines.
 */
package unnamed;

import java.awt.Color;

/**
 * The selection overlay's channel and the colours of its shapes.
 */
public class Config {
    public static final CuiChannel channel = new CuiChannel();

    /**
     * The colours are public and not final, so they can be swapped at runtime; each starts as an
     * opaque RGB colour.
     */
    public static Color pointAColor = new Color(51, 204, 51);
    public static Color pointBColor = new Color(51, 102, 204);
    public static Color boxColor = new Color(204, 51, 51);
    public static Color gridColor = new Color(204, 102, 102);

    public static Color cylinderPointColor = new Color(204, 102, 51);
    public static Color cylinderRingColor = new Color(204, 51, 51);
    public static Color cylinderSideColor = new Color(204, 102, 102);

    public static Color ellipsoidPointColor = new Color(204, 204, 51);
    public static Color ellipsoidColor = new Color(204, 51, 51);

    public static Color polygonPointColor = new Color(51, 204, 204);
    public static Color polygonColor = new Color(204, 51, 51);
}
