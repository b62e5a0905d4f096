/*
 * Goal that has its owner break a target block over 240 ticks. canUse requires the mobGriefing
 * rule and a non-air block. Each updateTask tick advances breakProgress and sends a crack stage,
 * and at tick 240 the block becomes air. resetTask sends stage -1 to clear the crack overlay.
 */
package unnamed;

public class BreakBlockGoal extends BlockGoal {
    public int breakProgress;
    public int lastStage = -1;

    public BreakBlockGoal(ChunkPos2 mob) {
        super(mob);
    }

    @Override
    public boolean canUse() {
        return !super.canUse() ? false : this.owner.world.getGameRules().getBoolean("mobGriefing") && !this.targetBlock.isAir(this.owner.world, this.targetX, this.targetY, this.targetZ);
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        this.breakProgress = 0;
    }

    @Override
    public boolean canContinueExecuting() {
        double dist = this.owner.distanceSq(this.targetX, this.targetY, this.targetZ);
        // Stops once progress passes 240, the block is gone, or the owner is 2 or more blocks away
        // (squared distance 4).
        return this.breakProgress <= 240 && !this.targetBlock.isAir(this.owner.world, this.targetX, this.targetY, this.targetZ) && dist < 4.0;
    }

    @Override
    public void resetTask() {
        super.resetTask();
        this.owner.world.sendBlockBreakProgress(this.owner.getEntityId(), this.targetX, this.targetY, this.targetZ, -1);
    }

    @Override
    public void updateTask() {
        super.updateTask();

        if (this.owner.getRandom().nextInt(20) == 0) {
            this.owner.world.playEvent(1010, this.targetX, this.targetY, this.targetZ, 0);
            this.owner.swingArm();
        }

        ++this.breakProgress;
        // Maps progress 0 to 240 onto crack stages 0 to 10: at progress 120, 120 / 240 * 10 gives
        // stage 5. Only a changed stage is sent.
        int stage = (int) ((float) this.breakProgress / 240.0F * 10.0F);
        if (stage != this.lastStage) {
            this.owner.world.sendBlockBreakProgress(this.owner.getEntityId(), this.targetX, this.targetY, this.targetZ, stage);
            this.lastStage = stage;
        }

        if (this.breakProgress == 240) {
            this.owner.world.setBlock(this.targetX, this.targetY, this.targetZ, Blocks.AIR);
            this.owner.world.playEvent(1012, this.targetX, this.targetY, this.targetZ, 0);
            this.owner.world.playEvent(2001, this.targetX, this.targetY, this.targetZ, Block.getId(this.targetBlock));
        }
    }
}
