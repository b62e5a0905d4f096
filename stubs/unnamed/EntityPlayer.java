// Stand-in for the game's base entity (host: Minecraft).
package unnamed;

public class EntityPlayer implements Cullable {
    public double posX;
    public double posY;
    public double posZ;

    public World world;

    public int ticksExisted;

    public BoundingBox boundingBox = new BoundingBox(0, 0, 0, 0, 0, 0);

    /** Set by the cull threads; the renderer skips a culled entity. */
    public boolean culled;

    public boolean forcedVisible;

    public float getEyeHeight() {
        return 0.0F;
    }

    public double getDistanceSq(EntityPlayer other) {
        double dx = posX - other.posX;
        double dy = posY - other.posY;
        double dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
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
}
