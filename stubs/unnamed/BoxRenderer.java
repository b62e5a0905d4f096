// Stand-in for the game's box outline renderer (host: Minecraft): draws nothing.
package unnamed;

public class BoxRenderer {
    public static void renderBox(BoundingBox box) {
    }
}
