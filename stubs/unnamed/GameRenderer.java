// Stand-in for the engine's world renderer settings (host: Minecraft).
// Also the instance the client holds (Minecraft.gameRenderer): the debug view and the lightmap switch.
package unnamed;

public class GameRenderer {
    public static boolean anaglyphEnabled;

    /** The debug view's direction: the camera and hand are placed while it is not positive. */
    public int cameraTimer;

    /** True while the lightmap texture unit is on. */
    public boolean lightmapEnabled = true;

    public void enableLightmap(double partialTicks) {
        lightmapEnabled = true;
    }

    public void disableLightmap(double partialTicks) {
        lightmapEnabled = false;
    }

    /** The first-person hand and held item renderer. */
    public final HandRenderer renderer = new HandRenderer(null);
}
