package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Represents a RangedSelectionPoint
 * The block column spans the height range of the given source
 *
 */
public class RangedSelectionPoint extends SelectionPoint {

    /**
     * Read on every render, so changes to the source's height show without resetting the point.
     */
    private HeightRange heightSource;

    public RangedSelectionPoint(HeightRange source) {
        this.heightSource = source;
    }

    /**
     * Renders the block
     *
     * @param a transparency of the block
     * @param x player position - x
     * @param y player position - y
     * @param z player position - z
     */
    @Override
    public void render(float a, double x, double y, double z) {
        if (!this.isValid())
            return;

        // Spans minY up to the top face of max. MinY 10 and max 12 give a column 3 blocks high
        // before the 0.02 growth.
        final BoundingBox bb = BoundingBox
                .create(this.position.x, heightSource.minY, this.position.z,
                        this.position.x + 1.0, heightSource.max + 1.0,
                        this.position.z + 1.0).expand(0.02, 0.02, 0.02)
                .getOffsetBoundingBox(-x, -y, -z);

        GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, a);
        RenderUtil.drawBoundingBox(bb);
    }
}
