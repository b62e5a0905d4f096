/*
 * Daytime movement goal. When the owner stands under open sky, it picks a random nearby spot that
 * is dim and hidden from the sky, then walks there at speed 1.0 until the navigator finishes.
 */
package unnamed;

import java.util.Random;

public class WanderGoal extends Goal {
    public Creature owner;
    public double targetX, targetY, targetZ;
    public World world;

    public WanderGoal(Creature owner) {
        this.owner = owner;
        this.world = owner.world;
        this.setMutexBits(GoalFlags.MOVE);
    }

    @Override
    public boolean canUse() {
        if (!this.world.isDaytime()) {
            return false;
        } else if (!this.world.canSeeSky(MathHelper.floor(this.owner.posX), (int) this.owner.boundingBox.minY, MathHelper.floor(this.owner.posZ))) {
            return false;
        } else {
            BlockPos spot = this.findRandomSpot();
            if (spot == null) return false;
            this.targetX = spot.x;
            this.targetY = spot.y;
            this.targetZ = spot.z;
            return true;
        }
    }

    @Override
    public boolean canContinueExecuting() {
        return !this.owner.getNavigator().isDone();
    }

    @Override
    public void startExecuting() {
        this.owner.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, 1.0);
    }

    public BlockPos findRandomSpot() {
        Random random = this.owner.getRandom();

        for (int i = 0; i < 10; i++) {
            // Offsets run from -10 to +9 horizontally (nextInt(20) minus 10) and from -3 to +2
            // vertically. For an owner at x 100.4 and a roll of 3, x is floor(93.4), which is 93.
            int x = MathHelper.floor(this.owner.posX + (double) random.nextInt(20) - 10.0);
            int y = MathHelper.floor(this.owner.boundingBox.minY + (double) random.nextInt(6) - 3.0);
            int z = MathHelper.floor(this.owner.posZ + (double) random.nextInt(20) - 10.0);
            float brightness = this.world.getBrightness(x, y, z) - 0.5F;
            // A spot is accepted only if the sky is hidden and the brightness is below 0.5. After
            // 10 failed tries, null makes canUse fail.
            if (!this.world.canSeeSky(x, y, z) && brightness < 0.0F) {
                return BlockPos.of(x, y, z);
            }
        }

        return null;
    }
}
