// Stand-in for the game's base entity (host: Minecraft).
package unnamed;

import java.util.Random;

public class EntityPlayer implements Cullable {    public double posX;
    public double posY;
    public double posZ;

    public World world = new World();

    public String name;

    public String getName() {
        return name;
    }

    public float width = 0.6F;

    public float height = 1.8F;

    public int ticksExisted;

    public Random random = new Random();

    public boolean isDead;

    public int fireTicks;

    private final int entityId = nextEntityId++;

    private final DataTracker dataTracker = new DataTracker();

    public EntityPlayer() {
    }

    public EntityPlayer(World world) {
        this.world = world;
        setPosition(0, 0, 0);
        entityInit();
    }

    /** Adds the entity's data slots; the game calls it while constructing the entity. */
    public void entityInit() {
    }

    public DataTracker getDataTracker() {
        return dataTracker;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        setPosition(posX, posY, posZ);
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        float half = width / 2.0F;
        boundingBox = new BoundingBox(x - half, y, z - half, x + half, y + height, z + half);
    }

    /** Advances the entity one tick. */
    public void onUpdate() {
        ticksExisted++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public boolean isAlive() {
        return !isDead;
    }

    public boolean isInWater() {
        return world.getBlock(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY), MathHelper.floor(posZ)).getMaterial() == EnumPose.WATER;
    }

    public boolean isInLava() {
        return world.getBlock(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY), MathHelper.floor(posZ)).getMaterial() == EnumPose.LAVA;
    }

    public boolean isRiding() {
        return ridingEntity != null;
    }

    /** How many blocks the entity may drop along a path. */
    public int getMaxFallHeight() {
        return 3;
    }

    public BoundingBox boundingBox = new BoundingBox(0, 0, 0, 0, 0, 0);

    public boolean onGround;

    public EntityPlayer ridingEntity;

    /** Set by the cull threads; the renderer skips a culled entity. */
    public boolean culled;

    public boolean forcedVisible;

    public float getEyeHeight() {
        return height * 0.85F;
    }

    public float getBrightness(float partialTicks) {
        return world.getBrightness(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
    }

    public double distanceSq(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(EntityPlayer other) {
        double dx = posX - other.posX;
        double dy = posY - other.posY;
        double dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSqTo(EntityPlayer other) {
        return getDistanceSq(other);
    }

    public float distanceTo(EntityPlayer other) {
        return (float) Math.sqrt(distanceSqTo(other));
    }

    public void setFire(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public boolean isBurning() {
        return fireTicks > 0;
    }

    /** Plays the sound where the entity is. */
    public void playSound(String name, float volume, float pitch) {
        world.playSound(posX, posY, posZ, name, volume, pitch);
    }

    @Override
    public boolean isForcedVisible() {
        return forcedVisible;
    }

    @Override
    public void setCulled(boolean culled) {
        this.culled = culled;
    }

    public double prevPosX;

    public double prevPosY;

    public double prevPosZ;
    private boolean sneaking;

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    private boolean sprinting;

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public float rotationYaw;

    private static int nextEntityId;

    public float rotationPitch;

    /** The position at the start of the last tick, as the renderer interpolates from it. */
    public double lastPosY;

    public float prevRotationYaw;

    /** Whether a look or a hit meets the entity: while it lives (an effect's entity overrides it: never). */
    public boolean canBeCollidedWith() {
        return !isDead;
    }

    /** Removed from the world. */
    public boolean isRemoved() {
        return isDead;
    }

    public boolean invisible;

    public boolean isHidden() {
        return invisible;
    }

    /** Another name of getName. */
    public String getEntityName() {
        return getName();
    }

    /** The entity riding this one, or null. */
    public EntityPlayer rider;

    public boolean isInvisibleTo(EntityPlayer2 player) {
        return isHidden();
    }

    /** The distance to the point. */
    public double getDistance(double x, double y, double z) {
        return Math.sqrt((posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z));
    }
}
