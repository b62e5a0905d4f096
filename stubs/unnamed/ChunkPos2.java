// Stand-in for the game's living entity (host: Minecraft). Each tick, where the world runs the game's logic, it plays
// its living sound now and then and despawns far from every player (when it may); then it runs its AI goals: a running
// goal that may not continue is reset, a waiting one starts when it can and shares no mutex bit with a running one;
// then the running goals update, the navigator moves on and the move helper steps the entity along; then it falls by
// its gravity, the blocks stopping it. Harm plays its hurt or death sound.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkPos2 extends Entity {    public int stateValue;

    /** The entity's position. */
    public BlockPos getPosition(float partialTicks) {
        return new BlockPos(posX, posY, posZ);
    }
    /** The held item is the equipment's slot 0. */
    public ItemStack2 getHeldItem() {
        return getEquipment(0);
    }

    public void setHeldItem(ItemStack2 heldItem) {
        setEquipment(0, heldItem);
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
        if (!world.isRemote) updateLiving();
        if (!world.isRemote) updateAiTasks();
        if (!world.isRemote && Minecraft.getInstance().player != this) travel(0.0D, 0.0D);
    }

    /** The game's living move (the client's player makes its own): by the step and its speed up or down, then its gravity pulls. */
    public void travel(double dx, double dz) {
        moveEntity(dx, motionY, dz);
        motionY = (motionY - getAttribute(MobAttributes.GRAVITY).getValue()) * 0.98;
    }

    /** Counts up to the next living sound, from minus the game's talk interval once one plays. */
    private int livingSoundTime;

    /**
     * The game's living update where the world runs its logic: the living sound now and then, a chance in a thousand
     * for each tick since the last; a mob that may despawn is gone once the nearest player is over 128 blocks away.
     */
    private void updateLiving() {
        String sound = getLivingSound();
        if (sound != null && random.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -80;
            playSound(sound, 1.0F, 1.0F);
        }
        EntityPlayer2 nearest = world.findNearestPlayer(this, Double.POSITIVE_INFINITY);
        if (nearest != null && canDespawn() && getDistanceSq(nearest) > 128.0D * 128.0D) isDead = true;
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
        updateMoveHelper();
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

    /** True while the entity lies in a bed. */
    public boolean swimming;

    public boolean isSwimming() {
        return swimming;
    }

    /** The kinds of harm the entity took, in order. */
    public final List<DamageKind> damageTaken = new ArrayList<>();
    private final java.util.Map<Integer, EffectInstance> effects = new java.util.LinkedHashMap<>();
    public int mountTime;
    private EntityPlayer leashHolder;
    public int age;
    public int air = 300;
    public int arrowCount;
    public EntityPlayer lastAttacker;
    public float moveStrafing;
    public float moveForward;

    public void setHealth(float health) {
        this.health = health;
    }

    /** The entity takes the harm: its health drops by the amount, it shows the hit and plays its hurt or death sound. */
    public boolean damage(DamageKind kind, float amount) {
        damageTaken.add(kind);
        health -= amount;
        hurtTime = 10;
        String sound = health <= 0.0F ? getDeathSound() : getHurtSound();
        if (sound != null) playSound(sound, 1.0F, 1.0F);
        return true;
    }

    public EntityPlayer getMount() {
        return ridingEntity;
    }

    /** Rides the entity, or dismounts for null; the ride's time starts again. */
    public void setMount(EntityPlayer mount) {
        ridingEntity = mount;
        mountTime = 0;
    }

    public int getMountTime() {
        return mountTime;
    }

    public void setLeashHolder(EntityPlayer holder) {
        leashHolder = holder;
    }

    public EntityPlayer getLeashHolder() {
        return leashHolder;
    }

    public int getAge() {
        return age;
    }

    /** A growing entity's age is below 0. */
    public boolean isChild() {
        return age < 0;
    }

    /** The unit vector the entity looks along, from its yaw and pitch in degrees. */
    public BlockPos getLookVector() {
        double yaw = Math.toRadians(rotationYaw);
        double pitch = Math.toRadians(rotationPitch);
        return new BlockPos(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void addEffect(EffectInstance effect) {
        effects.put(effect.id, effect);
    }

    public void removeEffect(int id) {
        effects.remove(id);
    }

    public void clearEffects() {
        effects.clear();
    }

    public EffectInstance getActiveEffect(PotionType type) {
        return effects.get(type.id);
    }

    /** Drops the stack into the world as an item entity where the entity stands. */
    public EntityItem dropItem(ItemStack2 stack) {
        EntityItem item = new EntityItem(world);
        item.setPosition(posX, posY, posZ);
        item.stack = stack;
        world.spawnEntity(item);
        return item;
    }

    public int getAir() {
        return air;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public void setLastAttacker(EntityPlayer attacker) {
        lastAttacker = attacker;
    }

    public void setStrafeSpeed(float speed) {
        moveStrafing = speed;
    }

    public float getStrafeSpeed() {
        return moveStrafing;
    }

    public void setForwardSpeed(float speed) {
        moveForward = speed;
    }

    public float getForwardSpeed() {
        return moveForward;
    }
}
