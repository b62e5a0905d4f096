/*
 * Draws a cylinder selection from a center block, X and Z radii and a height range. render draws
 * the center marker and, only when a center is set, horizontal elliptical rings at each level and
 * vertical rectangles tracing the wall. The three setters store their values independently, and
 * render reads all of them each frame. Every vertex is shifted by half a block.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

/**
 * Represents a Cylinder Selection State
 * Used by WorldEdit for Cylinder selections
 *
 */
public class CylinderSelection extends Selection {

    public Color ringColor, sideColor;

    /**
     * Vertical range of the cylinder; drawing runs from minY to max + 1 before the half-block
     * shift.
     */
    protected int minY, max;

    // center
    private SelectionPoint point = new SelectionPoint();
    // radius
    private double radiusX, radiusZ;

    public CylinderSelection() {
        this.point.color = Config.cylinderPointColor;
        this.ringColor = Config.cylinderRingColor;
        this.sideColor = Config.cylinderSideColor;
    }

    @Override
    public void render(float alpha, double dx, double dy, double dz) {
        this.point.render(alpha, dx, dy, dz);

        if (!point.isValid())
            return;

        GL11.glColor4f(ringColor.getRed() / 255F, ringColor.getGreen() / 255F, ringColor.getBlue() / 255F, alpha);
        // Passing dx - 0.5 adds half a block to every vertex, so drawing is centered on
        // point.position + 0.5.
        this.drawRings(dx - 0.5, dy - 0.5, dz - 0.5);

        GL11.glColor4f(sideColor.getRed() / 255F, sideColor.getGreen() / 255F, sideColor.getBlue() / 255F, alpha);
        this.drawSides(dx - 0.5, dy - 0.5, dz - 0.5);
    }

    public void drawRings(double dx, double dy, double dz) {
        // One ring per level, including max + 1: minY 60 and max 62 give rings at 60, 61, 62 and
        // 63.
        for (int y = minY; y <= max + 1; y++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            for (int deg = 0; deg <= 90; deg++) {
                // Deg 0..90 maps rad to one full turn, giving 91 vertices per loop.
                float rad = deg * (float) (2 * Math.PI) / 90.0F;
                double x = radiusX * MathHelper.cos(rad);
                double z = radiusZ * MathHelper.sin(rad);
                GL11.glVertex3d(point.position.x + x - dx, y - dy, point.position.z + z - dz);
            }
            GL11.glEnd();
        }
    }

    public void drawSides(double dx, double dy, double dz) {
        int rX = MathHelper.floor(radiusX);
        int rZ = MathHelper.floor(radiusZ);
        // For each whole-block X offset, z is the ellipse's Z half-width there, radiusZ times
        // sqrt(1 - (x/radiusX)^2), and a vertical rectangle is drawn between the bottom and top
        // levels. With both radii 3, x 0 gives z 3, and x 3 gives z 0, a flat line at the edge.
        for (double x = -rX; x <= (double) rX; x += 1) {
            double z = radiusZ * Math.cos((float) Math.asin(x / radiusX));
            GL11.glBegin(GL11.GL_LINE_LOOP);
            GL11.glVertex3d(point.position.x + x - dx, max + 1 - dy, point.position.z + z - dz);
            GL11.glVertex3d(point.position.x + x - dx, max + 1 - dy, point.position.z - z - dz);
            GL11.glVertex3d(point.position.x + x - dx, minY - dy, point.position.z - z - dz);
            GL11.glVertex3d(point.position.x + x - dx, minY - dy, point.position.z + z - dz);
            GL11.glEnd();
        }
        // The same wall traced from the Z side, with X half-width radiusX times sqrt(1 -
        // (z/radiusZ)^2).
        for (double z = -rZ; z <= (double) rZ; z += 1) {
            double x = radiusX * Math.sin((float) Math.acos(z / radiusZ));
            GL11.glBegin(GL11.GL_LINE_LOOP);
            GL11.glVertex3d(point.position.x + x - dx, max + 1 - dy, point.position.z + z - dz);
            GL11.glVertex3d(point.position.x - x - dx, max + 1 - dy, point.position.z + z - dz);
            GL11.glVertex3d(point.position.x - x - dx, minY - dy, point.position.z + z - dz);
            GL11.glVertex3d(point.position.x + x - dx, minY - dy, point.position.z + z - dz);
            GL11.glEnd();
        }
    }

    @Override
    public void setPoint(int id, int x, int y, int z) {
        if (id == 0) {
            this.point.position = new BlockVec(x, y, z);
        }
    }

    @Override
    public void setRadii(double dx, double dy, double dz) {
        this.radiusX = dx;
        this.radiusZ = dz;

        // Zero radii clear the center, which makes render skip all drawing; the Y radius is not
        // used.
        if (radiusX == 0 && radiusZ == 0) {
            this.point.position = null;
        }
    }

    @Override
    public void setHeightRange(int minY, int max) {
        this.minY = minY;
        this.max = max;
    }
}
