package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

/**
 * Represents a point in the world
 *
 */
public class SelectionPoint {

    /**
     * Null means unset, and render then draws nothing.
     */
    public BlockVec position;

    public Color color;

    /**
     * Renders the block
     *
     * @param a transparency of the block
     * @param x player position - x
     * @param y player position - y
     * @param z player position - z
     */

    public void render(float a, double x, double y, double z) {
        if (!this.isValid())
            return;

        // A unit box around the block, grown by 0.02 to sit outside its faces and shifted into
        // camera-relative coordinates.
        final BoundingBox bb = BoundingBox.create(this.position.x, this.position.y, this.position.z,
                this.position.x + 1.0, this.position.y + 1.0, this.position.z + 1.0).expand(0.02, 0.02, 0.02)
                .getOffsetBoundingBox(-x, -y, -z);

        GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, a);

        RenderUtil.drawBoundingBox(bb);
    }

    /**
     * check if the selection point is valid or it's "null"
     */
    public boolean isValid() {
        return this.position != null;
    }
}
