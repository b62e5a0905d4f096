// Stand-in for the game's vertex batcher (host: Minecraft). It draws nothing.
package unnamed;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    public void startDrawing(int mode) {
    }

    public void startDrawingQuads() {
    }

    public void addVertex(double x, double y, double z) {
    }

    public void draw() {
    }
}
