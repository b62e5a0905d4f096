package unnamed;

/**
 * The outpost tooltip of the map: the outpost shown and the mouse position it is shown at; null while none.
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
}
