/*
 * Draws a box selection spanned by two corner blocks. setPoint fills corner 0 or 1, and render
 * draws each corner that is set. Only once both corners are set does it add an outline around the
 * whole region and a grid of lines on the interior block boundaries. Coordinates are made
 * camera-relative by subtracting the dx, dy, dz passed to render. Radius and height updates have
 * no effect on this shape.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

/**
 * Represents a Cuboid selection
 * Used by WorldEdit for normal selections
 *
 */
public class CuboidSelection extends Selection {

    /**
     * Colors for the outline and the grid, copied from Config in the constructor and applied with
     * the alpha passed to render.
     */
    public Color boxColor, gridColor;

    private SelectionPoint pointA = new SelectionPoint(), pointB;

    public CuboidSelection() {
        this.pointA.color = Config.pointAColor;
        this.pointB = new SelectionPoint();
        this.pointB.color = Config.pointBColor;
        this.boxColor = Config.boxColor;
        this.gridColor = Config.gridColor;
    }

    @Override
    public void render(float alpha, double dx, double dy, double dz) {
        this.pointA.render(alpha, dx, dy, dz);
        this.pointB.render(alpha, dx, dy, dz);

        // Each corner marker is drawn on its own above, but the box needs both corners, so an
        // unset corner leaves only the other marker on screen.
        if (!this.pointA.isValid() || !this.pointB.isValid())
            return;
        GL11.glColor4f(boxColor.getRed() / 255F, boxColor.getGreen() / 255F, boxColor.getBlue() / 255F, alpha);
        this.drawOutline(dx, dy, dz);
        GL11.glColor4f(gridColor.getRed() / 255F, gridColor.getGreen() / 255F, gridColor.getBlue() / 255F, alpha);
        this.drawGrid(dx, dy, dz);
    }

    /**
     * Draws an outline for the region
     */
    private void drawOutline(double dx, double dy, double dz) {
        // The box spans min to max + 1 on each axis so both corner blocks lie fully inside, then
        // grows by 0.03 on every side so it sits just outside the block faces. Example: corners at
        // x 5 and x 2 give x from 2 to 6, drawn from 1.97 to 6.03.
        double borderOffset = 0.03;
        RenderUtil.drawBoundingBox(
                BoundingBox.create(pointA.position.x < pointB.position.x ? pointA.position.x : pointB.position.x,
                                pointA.position.y < pointB.position.y ? pointA.position.y : pointB.position.y,
                                pointA.position.z < pointB.position.z ? pointA.position.z : pointB.position.z,
                                pointA.position.x > pointB.position.x ? pointA.position.x + 1 : pointB.position.x + 1,
                                pointA.position.y > pointB.position.y ? pointA.position.y + 1 : pointB.position.y + 1,
                                pointA.position.z > pointB.position.z ? pointA.position.z + 1 : pointB.position.z + 1)
                        .expand(borderOffset, borderOffset, borderOffset).getOffsetBoundingBox(-dx, -dy, -dz));
    }

    /**
     * Draws a grid for the region
     */
    private void drawGrid(double dx, double dy, double dz) {
        double borderOffset = 0.03;
        int minX = pointA.position.x < pointB.position.x ? pointA.position.x : pointB.position.x;
        int minY = pointA.position.y < pointB.position.y ? pointA.position.y : pointB.position.y;
        int minZ = pointA.position.z < pointB.position.z ? pointA.position.z : pointB.position.z;
        int maxX = pointA.position.x > pointB.position.x ? pointA.position.x + 1 : pointB.position.x + 1;
        int maxY = pointA.position.y > pointB.position.y ? pointA.position.y + 1 : pointB.position.y + 1;
        int maxZ = pointA.position.z > pointB.position.z ? pointA.position.z + 1 : pointB.position.z + 1;

        // Only interior planes are drawn: with minX 2 and maxX 6 the loop draws at x 3, 4 and 5,
        // leaving 2 and 6 to the outline. A selection one block thick draws no slice on that axis.
        for (int x = minX + 1; x < maxX; x++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            // Each loop is a rectangle across the full Y and Z extent, padded by borderOffset so
            // it lines up with the outline.
            GL11.glVertex3d(x - dx, minY - borderOffset - dy, minZ - borderOffset - dz);
            GL11.glVertex3d(x - dx, minY - borderOffset - dy, maxZ + borderOffset - dz);
            GL11.glVertex3d(x - dx, maxY + borderOffset - dy, maxZ + borderOffset - dz);
            GL11.glVertex3d(x - dx, maxY + borderOffset - dy, minZ - borderOffset - dz);
            GL11.glEnd();
        }

        for (int y = minY + 1; y < maxY; y++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            GL11.glVertex3d(minX - borderOffset - dx, y - dy, minZ - borderOffset - dz);
            GL11.glVertex3d(minX - borderOffset - dx, y - dy, maxZ + borderOffset - dz);
            GL11.glVertex3d(maxX + borderOffset - dx, y - dy, maxZ + borderOffset - dz);
            GL11.glVertex3d(maxX + borderOffset - dx, y - dy, minZ - borderOffset - dz);
            GL11.glEnd();
        }

        for (int z = minZ + 1; z < maxZ; z++) {
            GL11.glBegin(GL11.GL_LINE_LOOP);
            GL11.glVertex3d(minX - borderOffset - dx, minY - borderOffset - dy, z - dz);
            GL11.glVertex3d(maxX + borderOffset - dx, minY - borderOffset - dy, z - dz);
            GL11.glVertex3d(maxX + borderOffset - dx, maxY + borderOffset - dy, z - dz);
            GL11.glVertex3d(minX - borderOffset - dx, maxY + borderOffset - dy, z - dz);
            GL11.glEnd();
        }
    }

    @Override
    public void setPoint(int id, int x, int y, int z) {
        // Ids other than 0 and 1 are ignored.
        if (id == 0) {
            this.pointA.position = new BlockVec(x, y, z);
        } else if (id == 1) {
            this.pointB.position = new BlockVec(x, y, z);
        }
    }

    @Override
    public void setRadii(double dx, double dy, double dz) {
        // A cuboid is defined only by its corners, so radius and height updates are accepted and
        // discarded.
        return;
    }

    @Override
    public void setHeightRange(int i, int j) {
        return;
    }
}
