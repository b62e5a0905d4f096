// Stand-in for the game's GL capabilities helper (host: Minecraft): whether anisotropic filtering is supported.
package unnamed;

public class Options {
    public static boolean anisotropicFiltering;

    /** Separate colour and alpha blend factors; draws nothing. */
    public static void blendFunc(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }

    public static void glBlendFunc(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        blendFunc(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    /** The texture units and the client's default blend state, as the engine names them. */
    public static final int defaultStateA = 0x84C0;

    public static final int defaultStateB = 0x84C1;

    public static final int defaultStateC = 0x0302;

    public static final int defaultStateD = 0x0303;

    /** The active texture unit. */
    public static int mode = defaultStateA;

    public static void setMode(int mode) {
        Options.mode = mode;
    }

    /** The viewport last set: x, y, width, height. */
    public static final int[] viewport = new int[4];

    public static void setViewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }
}
