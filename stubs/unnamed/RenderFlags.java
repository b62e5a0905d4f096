// Stand-in for the renderer's global shading switches (host: the game's renderer).
package unnamed;

public class RenderFlags {
    public static boolean noShading;
    public static boolean forceShading;

    /** Set by the engine when a chunk being rendered was lit. */
    public static boolean marked;
}
