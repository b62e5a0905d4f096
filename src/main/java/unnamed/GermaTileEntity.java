/*
 * Holds the per-tick animation state that GermaBlockRenderer reads. Each update counts openTicks
 * toward 90 while powered and back toward 0 otherwise, and maps block metadata to facingDegrees.
 * It then sets the open flag only for the current facing and moves each of the four partAngle
 * values by one step toward 83 or 0, depending on that angle's own flag. Flags for other facings
 * keep their last value, so their angles keep moving after the facing changes.
 */
package unnamed;

public class GermaTileEntity extends AnimatedEntity {

    public int openTicks = 0;
    public float partAngle90;
    public float partAngle0;
    public float partAngle180;
    public float partAngle270;
    public boolean partOpen90;
    public boolean partOpen0;
    public boolean partOpen180;
    public boolean partOpen270;
    /**
     * Metadata 3 has no mapping below, so a block with meta 3 keeps whatever value this field last
     * held, which starts at 180.
     */
    public short facingDegrees = 180;

    @Override
    public void updateEntity() {
        if (world.isPowered(xCoord, yCoord, zCoord)) {
            if (openTicks < 90) {
                openTicks++;
            }
        } else {
            if (openTicks > 0) {
                openTicks--;
            }
        }

        int meta = world.getBlockMetadata(xCoord, yCoord, zCoord);
        if ((meta == 0)) facingDegrees = 90;
        if ((meta == 1)) facingDegrees = 0;
        if ((meta == 2)) facingDegrees = 270;

        float maxAngle = 83;
        float speed = 0.1f;

        // Clamping runs before this tick's step, so an angle can overshoot for one tick. For
        // example, 82.5 + 1.067 = 83.57 is pulled back to 83 on the next update, and a closing 0.5
        // - 1.067 = -0.57 is pulled back to 0.
        if (partAngle90 > maxAngle) partAngle90 = maxAngle;
        if (partAngle90 < 0) partAngle90 = 0;
        if (partAngle0 > maxAngle) partAngle0 = maxAngle;
        if (partAngle0 < 0) partAngle0 = 0;
        if (partAngle180 > maxAngle) partAngle180 = maxAngle;
        if (partAngle180 < 0) partAngle180 = 0;
        if (partAngle270 > maxAngle) partAngle270 = maxAngle;
        if (partAngle270 < 0) partAngle270 = 0;

        // Only the flag that matches the current facing is changed by the power state.
        if (world.isPowered(xCoord, yCoord, zCoord)) {
            if (facingDegrees == 90) partOpen90 = true;
            if (facingDegrees == 0) partOpen0 = true;
            if (facingDegrees == 180) partOpen180 = true;
            if (facingDegrees == 270) partOpen270 = true;
        } else {
            if (facingDegrees == 90) partOpen90 = false;
            if (facingDegrees == 0) partOpen0 = false;
            if (facingDegrees == 180) partOpen180 = false;
            if (facingDegrees == 270) partOpen270 = false;
        }

        if (partOpen90) {
            // The step is 0.320 / (0.1 * 3) ≈ 1.067 degrees per tick, so a full swing from 0 to 83
            // takes about 78 ticks.
            if (partAngle90 < maxAngle) partAngle90 += (0.320f / (speed * 3));
        } else if (partAngle90 <= maxAngle && partAngle90 > 0) {
            partAngle90 -= (0.320f / (speed * 3));
        }
        if (partOpen0) {
            if (partAngle0 < maxAngle) partAngle0 += (0.320f / (speed * 3));
        } else if (partAngle0 <= maxAngle && partAngle0 > 0) {
            partAngle0 -= (0.320f / (speed * 3));
        }
        if (partOpen180) {
            if (partAngle180 < maxAngle) partAngle180 += (0.320f / (speed * 3));
        } else if (partAngle180 <= maxAngle && partAngle180 > 0) {
            partAngle180 -= (0.320f / (speed * 3));
        }
        if (partOpen270) {
            if (partAngle270 < maxAngle) partAngle270 += (0.320f / (speed * 3));
        } else if (partAngle270 <= maxAngle && partAngle270 > 0) {
            partAngle270 -= (0.320f / (speed * 3));
        }
    }

    @Override
    public BoundingBox getRenderBoundingBox() {
        return maxRenderBounds;
    }
}
