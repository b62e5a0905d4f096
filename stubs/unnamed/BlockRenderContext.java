// Stand-in for the game's block renderer (host: Minecraft). It keeps the render bounds the code sets.
package unnamed;

public class BlockRenderContext {
    public double renderMinX;
    public double renderMinY;
    public double renderMinZ;
    public double renderMaxX;
    public double renderMaxY;
    public double renderMaxZ;

    public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.renderMinX = minX;
        this.renderMinY = minY;
        this.renderMinZ = minZ;
        this.renderMaxX = maxX;
        this.renderMaxY = maxY;
        this.renderMaxZ = maxZ;
    }
}
