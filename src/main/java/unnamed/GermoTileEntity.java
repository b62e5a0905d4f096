/*
 * Holds the lid state for GermoLeftRenderer. Each tick saves lidAngle, then moves it 1.5% of the
 * remaining way toward 1 while powered or toward 0 otherwise, so one powered tick from 0 gives
 * 0.015.
 */
package unnamed;

public class GermoTileEntity extends AnimatedEntity {

    public int openTicks = 0;
    public float lidAngle = 0.0F;
    public float prevLidAngle = 0.0F;

    @Override
    public void updateEntity() {
        prevLidAngle = lidAngle;

        if (world.isPowered(xCoord, yCoord, zCoord)) {
            if (openTicks < 160) {
                openTicks++;
            }
            lidAngle = 1.0f - (1.0F - lidAngle) * 0.985F;
        } else {
            if (openTicks > 0) {
                openTicks--;
            }
            lidAngle = lidAngle * 0.985F;
        }
    }

    @Override
    public BoundingBox getRenderBoundingBox() {
        return maxRenderBounds;
    }
}
