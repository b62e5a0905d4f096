/*
 * Goal that keeps the owner's posture in line with its state. canUse computes and caches the
 * lying, hurt, aiming and path flags, and updateTask uses those cached flags to choose and apply a
 * Posture. Owners that are not alive lie down, and hurt owners with ranged weapons aim. Otherwise
 * the configured pose is used, unless a standing owner with a level-0 pose has a reason to switch,
 * in which case NONE is used.
 */
package unnamed;

public class PostureGoal extends Goal {
    public BadgeSource owner;
    public boolean recentlyHurt = false;
    public boolean wantsLying = false;
    public boolean wasAiming = false;
    public boolean hasPathBlocked = false;
    public int timer = 4;

    public PostureGoal(BadgeSource owner) {
        this.owner = owner;
    }

    @Override
    public boolean canUse() {
        this.wantsLying = !this.owner.isAlive();
        if (this.wantsLying) {
            return this.owner.posture != Posture.LYING;
        } else if (this.owner.stats.hasRangedWeapon && this.owner.isRecentlyHurt()) {
            return this.owner.posture != Posture.AIMING;
        } else if (this.owner.config.pose == Posture.NONE) {
            return this.owner.posture != Posture.NONE;
        } else {
            // These three flags are set only on this branch, so the earlier returns leave them
            // holding values from a previous call.
            this.recentlyHurt = this.owner.isRecentlyHurt();
            if (this.owner.config.aimsAtTarget) {
                this.wasAiming = this.owner.isAiming();
            }

            this.hasPathBlocked = !this.owner.getNavigator().isDone();

            if (this.owner.config.stance == Stance.Standing && this.shouldSwitchPosture() && this.owner.posture.getLevel() == 0) {
                return this.owner.posture != Posture.NONE;
            } else {
                return this.owner.posture != this.owner.config.pose;
            }
        }
    }

    @Override
    public void updateTask() {
        if (!this.wantsLying && this.owner.stats.hasRangedWeapon && this.owner.isRecentlyHurt()) {
            this.applyState(Posture.AIMING);
        } else {
            Posture pose = this.owner.config.pose;
            if (this.wantsLying) {
                pose = Posture.LYING;
            } else if (this.owner.config.stance == Stance.Standing && this.owner.config.pose.getLevel() == 0 && this.shouldSwitchPosture()) {
                pose = Posture.NONE;
            }

            this.applyState(pose);
        }
    }

    public void applyState(Posture posture) {
        this.owner.setPosture(posture);
        this.owner.refreshPosture();
        this.owner.setPosition(this.owner.posX, this.owner.posY, this.owner.posZ);
    }

    public boolean shouldSwitchPosture() {
        // True if the owner was recently hurt, if it is set to aim but is neither aiming nor in
        // cover, or if its navigator has not finished.
        return this.recentlyHurt || (this.owner.config.aimsAtTarget && !this.wasAiming && !this.owner.hasCover()) || this.hasPathBlocked;
    }
}
