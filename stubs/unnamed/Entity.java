// Stand-in for the game's entity between the base entity and the living entity (host: Minecraft).
package unnamed;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Entity extends EntityPlayer {
    private final Map<MobAttributes, AttributeInstance> attributes = new EnumMap<>(MobAttributes.class);
    private final ItemStack2[] equipment = new ItemStack2[5];
    private final MoveHelper moveHelper = new MoveHelper();
    public float health;
    public int hurtTime;

    public Entity() {
    }

    public Entity(World world) {
        super(world);
        registerAttributes();
        health = (float) getAttribute(MobAttributes.HEALTH).getValue();
    }

    /** Re-reads the entity's derived state; the stand-in keeps none. */
    public void refresh() {
    }

    /** Sets the entity's attribute base values; the game calls it while constructing the entity. */
    public void registerAttributes() {
    }

    public AttributeInstance getAttribute(MobAttributes attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public Random getRandom() {
        return random;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (hurtTime > 0) {
            hurtTime--;
        }
        onLivingUpdate();
    }

    public void onLivingUpdate() {
    }

    /** Whether nothing solid lies between this entity's eyes and the other's. */
    public boolean canSee(EntityPlayer other) {
        return world.rayTrace(BlockPos.create(posX, posY + getEyeHeight(), posZ), BlockPos.create(other.posX, other.posY + other.getEyeHeight(), other.posZ)) == null;
    }

    public void swingArm() {
    }

    public ItemStack2 getEquipment(int slot) {
        return equipment[slot];
    }

    public void setEquipment(int slot, ItemStack2 stack) {
        equipment[slot] = stack;
    }

    /** Shows the breaking of a worn item. */
    public void breakItem(ItemStack2 stack) {
    }

    public void knockBack(EntityPlayer attacker, float strength, double dx, double dz) {
    }

    public String getLivingSound() {
        return null;
    }

    public String getHurtSound() {
        return null;
    }

    public String getDeathSound() {
        return null;
    }

    public void playStepSound(int x, int y, int z, Block block) {
    }

    /** The distance walked, scaled as the game's step sounds go by it, and where the next step sounds. */
    private float distanceWalked;
    private int nextStepDistance = 1;

    /** The entity's speed up (positive) or down, in blocks per tick. */
    public double motionY;

    /**
     * The game's move: by the step, up or down first, each axis cut short by the blocks' collision boxes in the way,
     * with its steps (walked). A move down that a block stops puts the entity on the ground, any other move up or down
     * takes it off; a stopped move up or down ends its speed up or down.
     */
    public void moveEntity(double dx, double dy, double dz) {
        List<BoundingBox> blocks = world.getCollidingBoxes(boundingBox.expand(Math.abs(dx), Math.abs(dy), Math.abs(dz)));
        double y = clip(1, dy, boundingBox, blocks);
        double x = clip(0, dx, boundingBox.offset(0, y, 0), blocks);
        double z = clip(2, dz, boundingBox.offset(x, y, 0), blocks);
        if (dy != 0) onGround = dy < 0 && y != dy;
        if (y != dy) motionY = 0;
        setPosition(posX + x, posY + y, posZ + z);
        walked(x, z);
    }

    /** The step along the axis (0 x, 1 y, 2 z) that is left before the box meets one of the blocks. */
    private static double clip(int axis, double step, BoundingBox box, List<BoundingBox> blocks) {
        double[] mover = {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ};
        for (BoundingBox block : blocks) {
            double[] other = {block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ};
            boolean inLine = true;
            for (int side = 0; side < 3; side++) inLine &= side == axis || other[side + 3] > mover[side] && other[side] < mover[side + 3];
            if (inLine && step > 0 && mover[axis + 3] <= other[axis]) step = Math.min(step, other[axis] - mover[axis + 3]);
            if (inLine && step < 0 && mover[axis] >= other[axis + 3]) step = Math.max(step, other[axis + 3] - mover[axis]);
        }
        return step;
    }

    /** Counts the distance walked: every block and two thirds walked on a block plays playStepSound. */
    protected void walked(double dx, double dz) {
        distanceWalked += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
        Block below = world.getBlock(MathHelper.floor(posX), MathHelper.floor(posY - 0.2D), MathHelper.floor(posZ));
        if (distanceWalked > nextStepDistance && below.getMaterial() != EnumPose.AIR) {
            nextStepDistance = (int) distanceWalked + 1;
            playStepSound(MathHelper.floor(posX), MathHelper.floor(posY - 0.2D), MathHelper.floor(posZ), below);
        }
    }

    public MobType getMobType() {
        return MobType.UNDEFINED;
    }

    public MoveHelper getMoveHelper() {
        return moveHelper;
    }

    /** The game's move helper update: a step towards where the entity was told to walk, a tenth of a block a tick at speed 1, at that point's height; there it stops. */
    public void updateMoveHelper() {
        if (moveHelper.updating) moveHelper.updating = !stepTowards(moveHelper.x, moveHelper.y, moveHelper.z, 0.1D * moveHelper.speed);
    }

    /** A step of at most the given length towards (x, z), to the height y (moveEntity); true when it gets there. */
    public boolean stepTowards(double x, double y, double z, double most) {
        double dx = x - posX;
        double dz = z - posZ;
        double length = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(most, length);
        moveEntity(length == 0.0D ? 0.0D : dx / length * step, y - posY, length == 0.0D ? 0.0D : dz / length * step);
        return step >= length;
    }

    /** Stand-in for the game's move helper: keeps where the entity was told to walk. */
    public static class MoveHelper {
        public double x;
        public double y;
        public double z;
        public double speed;
        public boolean updating;

        public void setMoveTo(double x, double y, double z, double speed) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.speed = speed;
            this.updating = true;
        }
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return (float) getAttribute(MobAttributes.HEALTH).getValue();
    }

    /** How long a hurt lasts, in ticks, and the direction it came from, in degrees. */
    public int hurtDuration = 10;

    public float hurtDirection;

    /** The ticks since the entity died. */
    public int deathTime;

    /** The head's yaw, and its value a tick ago. */
    public float yawHead;

    public float prevYawHead;
}
