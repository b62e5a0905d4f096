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
        double[][] bounds = {{x + collide.minX, x + collide.maxX}, {y + collide.minY, y + collide.maxY}, {z + collide.minZ, z + collide.maxZ}};
        Tessellator tessellator = Tessellator.instance;
        // Lines: each of the twelve edges joins a corner to the next corner along one axis (corner bits 1 x, 2 y, 4 z).
        tessellator.startDrawing(1);
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((corner & axis) == 0) {
                    vertex(tessellator, bounds, corner);
                    vertex(tessellator, bounds, corner | axis);
                }
            }
        }
        tessellator.draw();
    }

    private static void vertex(Tessellator tessellator, double[][] bounds, int corner) {
        tessellator.addVertex(bounds[0][corner & 1], bounds[1][(corner >> 1) & 1], bounds[2][(corner >> 2) & 1]);
    }
}
