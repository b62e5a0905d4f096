// Stand-in for the game's GL capabilities helper (host: Minecraft): whether anisotropic filtering is supported.
package unnamed;

public class Options {
    public static boolean anisotropicFiltering;

    /** Separate colour and alpha blend factors; draws nothing. */
    public static void blendFunc(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }
}
