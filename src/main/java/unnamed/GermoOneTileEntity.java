/*
 * Holds the lid animation state that GermoOneRenderer reads. Each tick saves the old lidAngle.
 * While powered, it counts openTicks up to 301 and eases lidAngle toward 1; while unpowered, it
 * counts down toward 0 and eases lidAngle toward 0. midOpenFlag is raised when the powered count
 * hits 160 and lowered by a later powered tick above 160. midCloseFlag is raised and lowered the
 * same way at 140 on the way down.
 */
package unnamed;

public class GermoOneTileEntity extends AnimatedEntity {

    public boolean flagReady = true;
    public boolean flagIdle	 = false;
    public boolean midOpenFlag  = false;
    public boolean midCloseFlag = false;

    public int openTicks = 0;
    public float lidAngle = 0.0F;
    public float prevLidAngle = 0.0F;

    @Override
    public void updateEntity() {
        // Holds the value from before this tick's easing.
        prevLidAngle = lidAngle;

        if (world.isPowered(xCoord, yCoord, zCoord)) {
            if (openTicks < 301) {
                openTicks++;
            }
            if (openTicks == 160) {
                midOpenFlag = true;
            }
                if (openTicks > 160) {
                    midOpenFlag = false;
            }
            // Each step scales the gap to 1 by a factor, and more steps apply once lidAngle passes
            // 0.5, 0.8 and 0.94, so the lid speeds up near fully open. For example, at 0.9 the
            // first step gives 1 - 0.1 * 0.995 = 0.9005.
            lidAngle = 1.0F - (1.0F - lidAngle) * 0.995F;
            if (lidAngle > 0.5) {
                lidAngle = 1.0F - (1.0F - lidAngle) * 0.995F;
            }
            if (lidAngle > 0.8) {
                lidAngle = 1.0F - (1.0F - lidAngle) * 0.985F;
            }
            if (lidAngle > 0.94) {
                lidAngle = 1.0F - (1.0F - lidAngle) * 0.945F;
            }
        } else {

            if (openTicks > 0) {
                openTicks--;
            }
            if (openTicks == 140) {
                midCloseFlag = true;
            }
                if (openTicks < 140) {
                    midCloseFlag = false;
            }
            // Closing mirrors opening. The value is scaled by 0.995, with extra steps below 0.5,
            // 0.2 and 0.05; for example, 0.1 becomes 0.1 * 0.995 * 0.995 * 0.985 ≈ 0.0975.
            lidAngle = lidAngle * 0.995F;
            if (lidAngle < 0.5) {
                lidAngle = lidAngle * 0.995F;
            }
            if (lidAngle < 0.2) {
                lidAngle = lidAngle * 0.985F;
            }
            if (lidAngle < 0.05) {
                lidAngle = lidAngle * 0.945F;
            }
        }
    }

    @Override
    public BoundingBox getRenderBoundingBox() {
        return maxRenderBounds;
    }

}
