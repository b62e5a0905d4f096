/*
 * Goal that, while the owner sees a target at or beyond a set range, finds a nearby standing spot
 * and walks there, looking at the target each tick. canUse caches the target and the spot.
 * resetTask clears the path, restores a lost attack target, and sets a 60-tick cooldown if the
 * target ended within range.
 */
package unnamed;

public class TargetApproachGoal extends Goal {
    public BadgeSource owner;
    public ChunkPos2 target;
    public double targetX, targetY, targetZ, speed, rangeSquared;
    public int cooldown = 0;
    public World world;
    public int unusedCounter;
    public boolean canSwim;

    public TargetApproachGoal(BadgeSource owner, double speed, double range, boolean canSwim) {
        this.owner = owner;
        this.speed = speed;
        this.world = owner.world;
        // The range is stored squared so it can be compared with squared distances: a range of 8
        // gives 64.
        this.rangeSquared = range * range;
        this.canSwim = canSwim;
        setMutexBits(GoalFlags.MOVE + GoalFlags.LOOK);
    }

    @Override
    public boolean canUse() {
        this.target = owner.getTarget();

        if (this.target == null) {
            return false;
        } else if (this.target.distanceSqTo(this.owner) < this.rangeSquared || !this.owner.canSee(this.target)) {
            return false;
        } else if (this.cooldown > 0) {
            // The cooldown only ticks down on calls that reach this check, so a target that is
            // within range or unseen pauses it.
            this.cooldown--;
            return false;
        } else {
            BlockPos spot = this.findStandingSpot();
            if (spot == null) return false;
            this.targetX = spot.x;
            this.targetY = spot.y;
            this.targetZ = spot.z;
            return true;
        }
    }

    @Override
    public boolean canContinueExecuting() {
        boolean farAway = this.target.distanceSqTo(this.owner) > this.rangeSquared;
        boolean canSee = this.owner.canSee(this.target);

        // Keeps going while the path runs and the target is still beyond range, or while the
        // target is hidden and either far away or the owner's config needs sight.
        return (!this.owner.getNavigator().isDone() && farAway) || (!canSee && (farAway || this.owner.config.needsSight));
    }

    @Override
    public void startExecuting() {
        this.owner.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public void resetTask() {
        this.owner.getNavigator().clearPath();

        // If the owner lost its target while this goal ran, the cached target is handed back.
        if (this.owner.getTarget() == null && this.target != null) {
            this.owner.setAttackTarget(this.target);
        }

        if (this.target.distanceSqTo(this.owner) < this.rangeSquared) {
            this.cooldown = 60;
        }

    }

    @Override
    public void updateTask() {
        this.owner.getLookHelper().lookAt(this.target, 30.0F, 30.0F);
    }

    public BlockPos findStandingSpot() {
        this.owner.getRandom();
        BlockPos result = null;

        // Square areas grow from radius 1 to 8 over a five-block height band. The first radius
        // with any match returns, and within that radius the last match scanned wins. If no radius
        // matches, a 60-tick cooldown is set and null is returned.
        for (int radius = 1; radius <= 8; radius++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        // x and z are block centres (floor plus 0.5); the int casts below recover
                        // the block coordinates.
                        double x = (double) MathHelper.floor(this.owner.posX + (double) dx) + 0.5;
                        double y = (double) MathHelper.floor(this.owner.boundingBox.minY + (double) dy);
                        double z = (double) MathHelper.floor(this.owner.posZ + (double) dz) + 0.5;

                        // A candidate needs a solid block with two non-solid blocks above it.
                        if (this.world.getBlock((int) x, (int) y, (int) z).getMaterial().isSolid() && !this.world.getBlock((int) x, (int) y + 1, (int) z).getMaterial().isSolid() && !this.world.getBlock((int) x, (int) y + 2, (int) z).getMaterial().isSolid()) {
                            BlockPos from = BlockPos.of(this.target.posX, this.target.posY + (double) this.target.getEyeHeight(), this.target.posZ);
                            BlockPos to = BlockPos.of(x, y + (double) this.owner.getEyeHeight(), z);

                            // The ray runs from the target's eyes to the owner's eye height at the
                            // candidate. The candidate must also differ from the stored target
                            // coordinates, so the spot already being walked to is not picked
                            // again.
                            if (this.world.rayTrace(from, to) != null && (this.targetX != x || this.targetY != y || this.targetZ != z)) {
                                result = BlockPos.of(x, y, z);
                            }
                        }
                    }
                }
            }

            if (result != null) {
                return result;
            }
        }

        this.cooldown = 60;
        return null;
    }
}
