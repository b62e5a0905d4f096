// Stand-in for the game's settings (host: Minecraft).
package unnamed;

public class GameSettings {
    /** Smooth lighting: 0 off, 1 minimum, 2 maximum. */
    public int ambientOcclusion = 2;
    /** The options the settings screens show. */
    public enum GameOption {
    }

    /** 0 is the first-person view; 1 and 2 are the third-person views. */
    public int thirdPersonView;

    /** Whether hidden entities are culled. */
    public boolean enableCulling = true;

    public int renderDistance = 8;

    public boolean grayscale;

    /** Whether the map shows the outposts' marks. */
    public boolean showOutpostMarks = true;

    /** The field of view, in degrees. */
    public float fov = 70.0F;

    /** The mouse sensitivity, 0 to 1. */
    public float sensitivity = 0.5F;

    public KeyBind keyBindInventory = new KeyBind("key.inventory", 18, "key.categories.inventory");

    /** The HUD hidden (F1). */
    public boolean hideGUI;

    public boolean fancyGraphics = true;

    public boolean isFancy() {
        return fancyGraphics;
    }

    /** The debug line over the HUD. */
    public boolean debugOverlayEnabled;

    /** The safe zone's player limit: above it, the HUD says how many players it hides. */
    public boolean saveZoneLimiterEnabled;
    public int saveZonePlayerLimit = 100;
}
