// Stand-in for the engine's vertex buffer (host: Minecraft). Draws nothing; it keeps whether it is drawing, the draw
// count, the translation and the compiling flag, for reading back.
package unnamed;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    public boolean drawing;
    public int drawCalls;
    public boolean compiling;
    public double xOffset;
    public double yOffset;
    public double zOffset;

    public void startDrawing() {
        drawing = true;
    }

    /** Ends drawing; returns the bytes drawn, none here. */
    public int draw() {
        drawing = false;
        drawCalls++;
        return 0;
    }

    public void setTranslation(double x, double y, double z) {
        xOffset = x;
        yOffset = y;
        zOffset = z;
    }

    public void setCompiling(boolean compiling) {
        this.compiling = compiling;
    }

    public VertexState getVertexState(float x, float y, float z) {
        return new VertexState();
    }
}
