// Stand-in for the engine's vertex buffer (host: Minecraft). Draws nothing; it keeps each vertex handed to it, with the
// brightness and colour in force for it, and the normal and draw count, for reading back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    public void startDrawing(int mode) {
    }

    /** One vertex as it was added. */
    public record Vertex(double x, double y, double z, double u, double v, int brightness, float red, float green, float blue) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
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
    public int brightness;
    public float red = 1.0F;
    public float green = 1.0F;
    public float blue = 1.0F;
    public float normalX;
    public float normalY;
    public float normalZ;

    public void startDrawingQuads() {
        drawing = true;
    }

    /** The texture coordinates of the next vertex added without its own: those of the last vertex added with them. */
    private double u;
    private double v;

    public void addVertex(double x, double y, double z) {
        vertices.add(new Vertex(x, y, z, u, v, brightness, red, green, blue));
    }

    public void setNormal(float x, float y, float z) {
        normalX = x;
        normalY = y;
        normalZ = z;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorOpaque(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.u = u;
        this.v = v;
        addVertex(x, y, z);
    }

    /** Adds to the translation in force. */
    public void addTranslation(float x, float y, float z) {
        xOffset += x;
        yOffset += y;
        zOffset += z;
    }

    /** The colour for the next vertices, each part 0..255; alpha is not kept. */
    public void setColorRGBA(int red, int green, int blue, int alpha) {
        setColorOpaque(red / 255.0F, green / 255.0F, blue / 255.0F);
    }

    /** The colour for the next vertices, each part 0..1; alpha is not kept. */
    public void setColor4f(float red, float green, float blue, float alpha) {
        setColorOpaque(red, green, blue);
    }

    public float alpha = 1.0F;

    public void setColorRGBA(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** The colour for the next vertices, each part 0..1, with its alpha. */
    public void setColorRGBA_F(float red, float green, float blue, float alpha) {
        setColorRGBA(red, green, blue, alpha);
    }

    public void begin() {
        startDrawingQuads();
    }

    public void startQuads() {
        startDrawingQuads();
    }

    public void addVertex(double x, double y, double z, double u, double v) {
        addVertexWithUV(x, y, z, u, v);
    }

    public void addVertexUV(double x, double y, double z, double u, double v) {
        addVertexWithUV(x, y, z, u, v);
    }

    public void setColorOpaque_F(float red, float green, float blue) {
        setColorOpaque(red, green, blue);
    }
}
