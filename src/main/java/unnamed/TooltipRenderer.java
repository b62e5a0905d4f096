package unnamed;

/**
 * The outpost tooltip of the map: the outpost shown and the mouse position it is shown at; null while none. The map
 * draws it over itself each frame.
 */
public class TooltipRenderer {
    public static OutpostState shown;
    public static int x;
    public static int y;

    public static void show(int mouseX, int mouseY, OutpostState outpost) {
        shown = outpost;
        x = mouseX;
        y = mouseY;
    }

    /** The outpost's type and status, then its reward, in a box beside the point it was shown at. */
    public static void render() {
        if (shown == null) {
            return;
        }
        float left = x + HudScale.scale(15), size = 18;
        DrawUtil.drawRect(left, y, HudScale.scale(260), HudScale.scale(60), ColorPalette.TOOLTIP, ColorPalette.BUTTON_EDGE, 1);
        DrawUtil.drawText("Bender", shown.getType() + ": " + shown.getStatus(), left + HudScale.scale(5), y + HudScale.scale(15), size, 16777215);
        DrawUtil.drawText("Bender", String.valueOf(shown.getVariant()), left + HudScale.scale(5), y + HudScale.scale(45), size, 16777215);
    }
}
