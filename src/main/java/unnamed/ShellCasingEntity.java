package unnamed;

import org.lwjgl.util.vector.Vector3f;

/**
 * A spent casing thrown out of a gun: it starts at the shooter (at eye height when thrown from the hand), flies off with
 * the given velocity turned by the shooter's yaw (x to the shooter's side, y up, z ahead; tenths of a block a tick),
 * falls and tumbles until it lies on a block, and is gone a minute after it was thrown.
 */
public class ShellCasingEntity extends EntityPlayer {
    /** Ticks a casing stays. */
    public static final int LIFETIME = 1200;

    public int age;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public final Vector3f motion;
    private final ShellCasingRenderer.SleeveType sleeveType;

    public ShellCasingEntity(World world, EntityPlayer shooter, boolean fromHand, Vector3f velocity, ShellCasingRenderer.SleeveType sleeveType, float rotation) {
        super(world);
        this.sleeveType = sleeveType;
        double yaw = Math.toRadians(shooter.rotationYaw);
        float cos = (float) Math.cos(yaw);
        float sin = (float) Math.sin(yaw);
        motion = new Vector3f((velocity.x * cos - velocity.z * sin) * 0.1F, velocity.y * 0.1F, (velocity.x * sin + velocity.z * cos) * 0.1F);
        setSize(0.1F, 0.1F);
        setPosition(shooter.posX, shooter.posY + (fromHand ? shooter.getEyeHeight() : 0.0F), shooter.posZ);
        rotationY = rotation;
    }

    public ShellCasingRenderer.SleeveType getSleeveType() {
        return sleeveType;
    }

    /** A look or a hit passes through the casing. */
    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (++age > LIFETIME) {
            isDead = true;
            return;
        }
        if (onGround) {
            return;
        }
        double x = posX + motion.x;
        double y = posY + motion.y;
        double z = posZ + motion.z;
        Block below = world.getBlock(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
        if (below != Blocks.AIR && motion.y < 0.0F) {
            y = MathHelper.floor(y) + 1.0;
            onGround = true;
        }
        setPosition(x, y, z);
        rotationX += motion.length() * 90.0F;
        rotationZ += motion.length() * 45.0F;
        motion.y -= 0.04F;
        motion.scale(0.98F);
    }
}
