// Stand-in for the game's living entity (host: Minecraft). Each tick it runs its AI goals: a running goal that may not
// continue is reset, a waiting one starts when it can and shares no mutex bit with a running one; then the running
// goals update and the navigator moves on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkPos2 extends Entity {    public int stateValue;

    /** The entity's position. */
    public BlockPos getPosition(float partialTicks) {
        return new BlockPos(posX, posY, posZ);
    }
    private ItemStack2 heldItem;

    public ItemStack2 getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack2 heldItem) {
        this.heldItem = heldItem;
    }

    /** Empties the hand. */
    public void destroyHeldItem() {
        setHeldItem(null);
    }

    public final List<Goal> goals = new ArrayList<>();

    private final List<Goal> runningGoals = new ArrayList<>();

    private final LookHelper lookHelper = new LookHelper();

    private PathNavigator navigator;

    private ChunkPos2 target;

    public ChunkPos2() {
    }

    public ChunkPos2(World world) {
        super(world);
        navigator = new PathNavigator(this, world);
    }

    public PathNavigator getNavigator() {
        return navigator;
    }

    public LookHelper getLookHelper() {
        return lookHelper;
    }

    public Sensing getSensing() {
        return new Sensing(this);
    }

    public ChunkPos2 getTarget() {
        return target;
    }

    public void setAttackTarget(ChunkPos2 target) {
        this.target = target;
    }

    /** Hits the target with this entity's damage. */
    public boolean attackEntity(EntityPlayer target) {
        if (target instanceof Entity living) {
            living.health -= (float) getAttribute(MobAttributes.DAMAGE).getValue();
            living.hurtTime = 10;
        }
        return true;
    }

    public boolean canDespawn() {
        return true;
    }

    public int getMaxSpawnedInChunk() {
        return 4;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        updateAiTasks();
    }

    public void updateAiTasks() {
        for (Goal goal : goals) {
            if (runningGoals.contains(goal)) {
                if (!goal.canContinueExecuting()) {
                    goal.resetTask();
                    runningGoals.remove(goal);
                }
            } else if (runningGoals.stream().noneMatch(running -> (running.getMutexBits() & goal.getMutexBits()) != 0) && goal.canUse()) {
                goal.startExecuting();
                runningGoals.add(goal);
            }
        }
        runningGoals.forEach(Goal::updateTask);
        navigator.tick();
    }

    public boolean isRunning(Goal goal) {
        return runningGoals.contains(goal);
    }

    /** Stand-in for the game's look helper: keeps what the entity was told to look at. */
    public static class LookHelper {
        public EntityPlayer lookTarget;

        public void lookAt(EntityPlayer target, float yawSpeed, float pitchSpeed) {
            this.lookTarget = target;
        }
    }

    /** Stand-in for the game's sight cache: asks the entity each time. */
    public record Sensing(Entity entity) {
        public boolean canSee(EntityPlayer other) {
            return entity.canSee(other);
        }
    }

    public float getHealth() {
        return health;
    }

    /** The most health: the entity's health attribute. */
    public float getMaxHealth() {
        return (float) getAttribute(MobAttributes.HEALTH).getValue();
    }
}
