/*
 * Movement goal that sends the owner to a retreat spot at speed 1.2 while it has a live target.
 * canUse picks the spot and stores its coordinates, and startExecuting starts the move. The goal
 * then runs until the navigator finishes, turning the owner toward the target each tick.
 */
package unnamed;

public class RetreatGoal extends Goal {
    public BadgeSource owner;
    public double retreatX, retreatY, retreatZ;

    public RetreatGoal(BadgeSource owner) {
        this.owner = owner;
        this.setMutexBits(GoalFlags.MOVE);
    }

    @Override
    public boolean canUse() {
        ChunkPos2 target = this.owner.getTarget();

        if (target != null && target.isAlive()) {
            if (this.owner.vehicle.getVehicleEntity() == null) {
                return false;
            } else if (this.owner.getChaseGoal() == null) {
                return false;
            } else {
                // A spot is searched for only when the owner's chase goal reports it is ready to
                // attack. Otherwise spot stays null and canUse fails.
                BlockPos spot = this.owner.getChaseGoal().isReadyToAttack() ? SpotFinder.findRetreatSpot(this.owner, 4, 1) : null;

                if (spot == null) {
                    return false;
                } else {
                    this.retreatX = spot.x;
                    this.retreatY = spot.y;
                    this.retreatZ = spot.z;
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean canContinueExecuting() {
        return !this.owner.getNavigator().isDone();
    }

    @Override
    public void startExecuting() {
        this.owner.getNavigator().moveTo(this.retreatX, this.retreatY, this.retreatZ, 1.2);
    }

    @Override
    public void updateTask() {
        if (this.owner.getTarget() != null) {
            this.owner.getLookHelper().lookAt(this.owner.getTarget(), 30.0F, 30.0F);
        }
    }
}
