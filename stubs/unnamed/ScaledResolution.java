// Stand-in for the game's GUI-scaled screen size (host: Minecraft), at a scale of 1.
package unnamed;

public class ScaledResolution {
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft game, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getScaledWidth() {
        return width;
    }

    public int getScaledHeight() {
        return height;
    }

    /** Whether the HUD draws at the GUI scale; cleared while it draws at display size. */
    public static boolean scaleFlag;
}
