/*
 * Goal that walks the owner to a spot near a target of the same class as its attack target. For a
 * player class it takes the nearest player within maxRange; otherwise it takes the first entity of
 * that class in a box around the owner. canUse asks SpotFinder for a spot and accepts only a path
 * that ends there. It rejects spots nearer the target than the owner, and HitNRun cases where
 * forAttack is set. Speed rises to 1.2 within 7 blocks of the target.
 */
package unnamed;

import java.util.List;

public class TargetSeekGoal extends Goal {
    public BadgeSource owner;
    public Entity target;
    public float maxRange, lastCheckTime;
    public Path path;
    public PathNavigator navigator;
    public Class targetClass;

    public TargetSeekGoal(BadgeSource owner) {
        this.owner = owner;
        this.maxRange = this.owner.stats.followRange;
        // lastCheckTime starts at the current stamp. updateTask refreshes it in HitNRun mode when
        // the target is outside the range band, and canUse compares it with the current stamp.
        this.lastCheckTime = this.owner.getStamp();
        this.navigator = owner.getNavigator();
        this.setMutexBits(GoalFlags.MOVE + GoalFlags.LOOK);
    }

    @Override
    public boolean canUse() {
        ChunkPos2 candidate = this.owner.getTarget();
        if (candidate == null) {
            return false;
        } else {
            this.targetClass = candidate.getClass();

            if (this.targetClass == EntityPlayer2.class) {
                this.target = this.owner.world.findNearestPlayer((Entity) this.owner, (double) this.maxRange);
                if (this.target == null) {
                    return false;
                }
            } else {
                // The box grows by maxRange horizontally and 3 vertically; the list order decides
                // which match is taken.
                List list = this.owner.world.getEntitiesOfClass(this.targetClass, this.owner.boundingBox.expand(this.maxRange, 3.0, this.maxRange));
                if (list.isEmpty()) {
                    return false;
                }
                this.target = (Entity) list.get(0);
            }

            if (!this.owner.getSensing().canSee(this.target) && this.owner.config.needsSight) {
                return false;
            } else {
                BlockPos spot = SpotFinder.findSpot(this.owner, 16, 7, BlockPos.of(this.target.posX, this.target.posY, this.target.posZ));
                boolean inBoat = this.owner.vehicle.getVehicleEntity() != null && this.owner.config.chaseMode != 2;
                // When riding a vehicle outside chase mode 2, the flag means the chase goal is not
                // ready to attack; otherwise it means lastCheckTime equals the current stamp.
                boolean forAttack = inBoat ? this.owner.getChaseGoal() != null && !this.owner.getChaseGoal().isReadyToAttack() : this.lastCheckTime == this.owner.getStamp();

                if (spot == null) {
                    return false;
                } else if (this.target.distanceSq(spot.x, spot.y, spot.z) < this.target.distanceSqTo(this.owner)) {
                    return false;
                } else if (this.owner.config.attackStyle == AttackStyle.HitNRun && forAttack) {
                    return false;
                } else {
                    this.path = this.navigator.getPath(spot.x, spot.y, spot.z);
                    return this.path == null ? false : this.path.isDestination(spot);
                }
            }
        }
    }

    @Override
    public boolean canContinueExecuting() {
        return !this.navigator.isDone();
    }

    @Override
    public void startExecuting() {
        this.navigator.setPath(this.path, 1.0);
    }

    @Override
    public void resetTask() {
        this.target = null;
        this.owner.setAttackTarget((ChunkPos2) null);
    }

    @Override
    public void updateTask() {
        // 49 is 7 squared.
        if (this.owner.distanceSqTo(this.target) < 49.0) {
            this.owner.getNavigator().setSpeed(1.2);
        } else {
            this.owner.getNavigator().setSpeed(1.0);
        }

        if (this.owner.config.attackStyle == AttackStyle.HitNRun) {
            float distance = this.owner.distanceTo(this.target);

            if (distance > this.maxRange || distance < this.owner.config.minRange) {
                this.lastCheckTime = this.owner.getStamp();
            }

        }
    }
}
