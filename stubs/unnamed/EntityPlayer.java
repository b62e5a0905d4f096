// Stand-in for the game's base entity (host: Minecraft).
package unnamed;

public class EntityPlayer {
    public double posX;
    public double posY;
    public double posZ;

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

    public float rotationYaw;
    public World world;
}
