/*
 * Draws an ellipsoid selection as three families of slices through a center block, all in one
 * color. setPoint with type 0 sets the center, and type 1 sets the three radii. render draws the
 * center marker and, while the center is set, the slices, shifted half a block.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class EllipsoidSelection extends Selection {

    public Color color;

    // center
    private SelectionPoint point = new SelectionPoint();
    // radius
    private double radiusX, radiusY, radiusZ;

    public EllipsoidSelection() {
        this.point.color = Config.ellipsoidPointColor;
        this.color = Config.ellipsoidColor;
    }

    @Override
    public void render(float alpha, double dx, double dy, double dz) {
        this.point.render(alpha, dx, dy, dz);

        if (!point.isValid())
            return;

        GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, alpha);
        this.drawRingX(dx - 0.5, dy - 0.5, dz - 0.5);
        this.drawRingY(dx - 0.5, dy - 0.5, dz - 0.5);
        this.drawRingZ(dx - 0.5, dy - 0.5, dz - 0.5);
    }

    @Override
    public void setPoint(int type, int x, int y, int z) {
        if (type == 0) {
            this.point.position = new BlockVec(x, y, z);
        }

        else if (type == 1) {
            // All-zero radii clear the center, so render stops after the marker check; the radii
            // are still stored.
            if (x == 0 && y == 0 && z == 0) {
                this.point.position = null;
            }

            this.setRadii(x, y, z);
        }
    }

    @Override
    public void setRadii(double dx, double dy, double dz) {
        this.radiusX = dx;
        this.radiusY = dy;
        this.radiusZ = dz;
    }

    @Override
    public void setHeightRange(int min, int max) {
        // The height of an ellipsoid comes from radiusY, so height ranges are ignored.
        return;
    }

    private void drawRingX(double dx, double dy, double dz) {
        // Horizontal loops at whole-block offsets yi from -floor(radiusY) up to but not including
        // floor(radiusY). Each loop is scaled by cos(asin(yi/radiusY)), the ellipsoid's width at
        // that height. Example: radiusY 2 gives yi -2, -1, 0 and 1, and at -2 the scale is 0, so
        // that loop collapses to a point.
        int y = MathHelper.floor(radiusY);
        for (int yi = -y; yi < y; yi++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            for (int deg = 0; deg <= 90; deg++) {
                float rad = deg * (float) (2 * Math.PI) / 90.0F;
                double x = radiusX * MathHelper.cos(rad) * Math.cos(Math.asin(yi / radiusY));
                double z = radiusZ * MathHelper.sin(rad) * Math.cos(Math.asin(yi / radiusY));
                GL11.glVertex3d(point.position.x + x - dx, point.position.y + yi - dy, point.position.z + z - dz);
            }
            GL11.glEnd();
        }
    }

    private void drawRingY(double dx, double dy, double dz) {
        // Loops in planes of constant X offset, each scaled by sin(acos(xi/radiusX)), which equals
        // sqrt(1 - (xi/radiusX)^2).
        int x = MathHelper.floor(radiusX);
        for (int xi = -x; xi < x; xi++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            for (int deg = 0; deg <= 90; deg++) {
                float rad = deg * (float) (2 * Math.PI) / 90.0F;
                double y = radiusY * MathHelper.cos(rad) * Math.sin(Math.acos(xi / radiusX));
                double z = radiusZ * MathHelper.sin(rad) * Math.sin(Math.acos(xi / radiusX));
                GL11.glVertex3d(point.position.x + xi - dx, point.position.y + y - dy, point.position.z + z - dz);
            }
            GL11.glEnd();
        }
    }

    private void drawRingZ(double dx, double dy, double dz) {
        // Loops in planes of constant Z offset, scaled the same way by zi over radiusZ; as in the
        // other two, the top offset is left out.
        int z = MathHelper.floor(radiusZ);
        for (int zi = -z; zi < z; zi++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            for (int deg = 0; deg <= 90; deg++) {
                float rad = deg * (float) (2 * Math.PI) / 90.0F;
                double x = radiusX * MathHelper.sin(rad) * Math.sin(Math.acos(zi / radiusZ));
                double y = radiusY * MathHelper.cos(rad) * Math.sin(Math.acos(zi / radiusZ));
                GL11.glVertex3d(point.position.x + x - dx, point.position.y + y - dy, point.position.z + zi - dz);
            }
            GL11.glEnd();
        }
    }
}
