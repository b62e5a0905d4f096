package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * A flat polygon of corner columns, spanning the selection's height range: each corner is drawn as
 * a column, and the outline at the bottom of the range and at its top.
 */
public class PolygonSelection extends Selection {

    public Color color = Config.polygonColor;

    private final HeightRange range = new HeightRange();

    /** Corners by id; a corner whose message has not come yet has no position. */
    private final List<SelectionPoint> points = new ArrayList<>();

    @Override
    public void render(float alpha, double dx, double dy, double dz) {
        for (SelectionPoint point : points) {
            point.render(alpha, dx, dy, dz);
        }
        GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, alpha);
        drawOutline(range.minY, dx, dy, dz);
        drawOutline(range.max + 1, dx, dy, dz);
    }

    private void drawOutline(int y, double dx, double dy, double dz) {
        GL11.glBegin(GL11.GL_LINE_LOOP);
        for (SelectionPoint point : points) {
            if (point.isValid()) {
                GL11.glVertex3d(point.position.x + 0.5 - dx, y - dy, point.position.z + 0.5 - dz);
            }
        }
        GL11.glEnd();
    }

    /** Sets corner id; only x and z count, the column spans the height range. */
    @Override
    public void setPoint(int id, int x, int y, int z) {
        while (points.size() <= id) {
            SelectionPoint point = new RangedSelectionPoint(range);
            point.color = Config.polygonPointColor;
            points.add(point);
        }
        points.get(id).position = new BlockVec(x, y, z);
    }

    @Override
    public void setRadii(double dx, double dy, double dz) {
    }

    @Override
    public void setHeightRange(int min, int max) {
        range.minY = min;
        range.max = max;
    }
}
