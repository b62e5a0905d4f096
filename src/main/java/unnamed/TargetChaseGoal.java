/*
 * Goal that chases the owner's attack target and strikes it in melee. canUse checks the target,
 * the vehicle and the chase-range rules, then precomputes a path. startExecuting follows that path
 * at speed 1.3. updateTask repaths every 4 to 10 ticks and attacks when the target is in reach and
 * the delay has run out. resetTask clears the target and the path. In chase mode 2, swift mode is
 * set on the owner's chase goal while this goal runs and cleared when it resets.
 */
package unnamed;

public class TargetChaseGoal extends Goal implements ChaseGoal {
    World world;
    BadgeSource owner;
    ChunkPos2 target;
    int attackDelay = 0;
    Path path;
    public int repathTimer;
    public boolean useSwift = false;

    public TargetChaseGoal(BadgeSource owner) {
        this.owner = owner;
        this.world = owner.world;
        // useSwift is still false when the constructor runs, so the initial mutex bits are LOOK +
        // MOVE.
        this.setMutexBits(useSwift ? GoalFlags.SWIFT_MOVE : GoalFlags.LOOK + GoalFlags.MOVE);
    }

    @Override
    public boolean canUse() {
        ChunkPos2 candidate = this.owner.getTarget();
        if (candidate == null) {
            return false;
        } else if (!candidate.isAlive()) {
            return false;
        } else if (this.owner.vehicle.getVehicleEntity() != null && this.owner.config.chaseMode == 0) {
            return false;
        }

        double distSq = this.owner.distanceSq(candidate.posX, candidate.boundingBox.minY, candidate.posZ);
        double maxSq = this.owner.config.chaseRange * this.owner.config.chaseRange;
        if (this.owner.config.chaseMode == 1 && distSq > maxSq) {
            return false;
        } else {
            this.target = candidate;
            // The owner's stats follow range is applied only for this one path request, then the
            // attribute is set back to the default.
            this.owner.getAttribute(MobAttributes.FOLLOW_RANGE).setBaseValue(this.owner.stats.followRange);
            this.path = this.owner.getNavigator().getPath(candidate);
            this.owner.getAttribute(MobAttributes.FOLLOW_RANGE).setBaseValue(AttributeDefaults.FOLLOW_RANGE);
            return this.path != null;
        }
    }

    @Override
    public boolean canContinueExecuting() {
        this.target = this.owner.getTarget();

        if (this.target == null) {
            return false;
        } else if (!this.target.isAlive()) {
            return false;
        } else if (this.owner.distanceTo((Entity) this.target) > this.owner.stats.followRange) {
            return false;
        } else if (this.owner.config.chaseMode == 1 && this.owner.distanceSqTo(this.target) > this.owner.config.chaseRange * this.owner.config.chaseRange) {
            return false;
        } else {
            return this.owner.canReachPosition(MathHelper.floor(this.target.posX), MathHelper.floor(this.target.posY), MathHelper.floor(this.target.posZ));
        }
    }

    @Override
    public void startExecuting() {
        // In swift mode the precomputed path is not applied, and updateTask also skips repathing.
        if (!this.useSwift) {
            this.owner.getNavigator().setPath(this.path, 1.3);
        }

        this.repathTimer = 0;
        if (this.owner.getChaseGoal() != null && this.owner.config.chaseMode == 2) {
            this.owner.getChaseGoal().setUseSwift(true);
        }
    }

    @Override
    public void resetTask() {
        this.path = null;
        this.target = null;
        this.owner.setAttackTarget((ChunkPos2) null);
        this.owner.getNavigator().clearPath();

        if (this.owner.getChaseGoal() != null && this.owner.config.chaseMode == 2) {
            this.owner.getChaseGoal().setUseSwift(false);
        }
    }

    @Override
    public void updateTask() {
        this.owner.getLookHelper().lookAt(this.target, 30.0F, 30.0F);

        if (!this.useSwift) {
            --this.repathTimer;
            if (this.repathTimer <= 0) {
                // The next repath comes in 4 to 10 ticks, since nextInt(7) yields 0 to 6.
                this.repathTimer = 4 + this.owner.getRandom().nextInt(7);
                this.owner.getNavigator().moveToEntity(this.target, 1.2999999523162842);
            }
        }

        this.attackDelay = Math.max(this.attackDelay - 1, 0);
        double distSq = this.owner.distanceSq(this.target.posX, this.target.boundingBox.minY, this.target.posZ);
        // Reach is compared with a squared distance. It is the attack range squared plus the
        // target width, or, if larger, twice the owner's width squared plus the target width. For
        // attack range 2 and widths of 0.6, this gives 4.6 against 1.44 + 0.6 = 2.04, so reach is
        // 4.6.
        double reach = this.owner.stats.attackRange * this.owner.stats.attackRange + this.target.width;
        double reachAlt = this.owner.width * 2.0F * this.owner.width * 2.0F + this.target.width;

        if (reachAlt > reach) {
            reach = reachAlt;
        }

        // Within reachAlt, sight is not needed; beyond it the owner must see the target. A hit
        // resets attackDelay to the stats cooldown.
        if (distSq <= reach && (this.owner.canSee(this.target) || distSq < reachAlt) && this.attackDelay <= 0) {
            this.attackDelay = this.owner.stats.attackCooldown;
            this.owner.swingArm();
            this.owner.attackEntity(this.target);
        }
    }

    /** Whether its attack delay has run out, so it may strike now. */
    @Override
    public boolean isReadyToAttack() {
        return this.attackDelay <= 0;
    }

    @Override
    public void setUseSwift(boolean useSwift) {
        this.useSwift = useSwift;
        this.setMutexBits(this.useSwift ? GoalFlags.SWIFT_MOVE : GoalFlags.LOOK + GoalFlags.MOVE);
    }
}
