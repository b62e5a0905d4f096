// Stand-in for the engine's world renderer settings (host: Minecraft).
package unnamed;

public class GameRenderer {
    public static boolean anaglyphEnabled;

    /** The first-person hand and held item renderer. */
    public final HandRenderer renderer = new HandRenderer(null);
}
