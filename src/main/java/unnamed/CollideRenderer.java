package unnamed;

/**
 * Draws the outline of a collide block's bounds while showBounds is on (toggled by key 6 in creative).
 */
public class CollideRenderer extends TileEntityRenderer {
    public static boolean showBounds;

    @Override
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float partialTicks) {
        if (!showBounds || !(tileEntity instanceof CollideTileEntity collide)) {
            return;
        }
        RenderUtil.drawBoundingBox(BoundingBox.of(x + collide.minX, y + collide.minY, z + collide.minZ, x + collide.maxX, y + collide.maxY, z + collide.maxZ));
    }
}
