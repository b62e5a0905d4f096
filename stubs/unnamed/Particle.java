// Stand-in for the game's particle (host: Minecraft's EntityFX): an entity the effect renderer ticks and draws, with
// its colour, alpha, gravity, life span and light level; where the camera stands for this frame and who looks.
package unnamed;

public class Particle extends EntityPlayer {
    public static double cameraX;
    public static double cameraY;
    public static double cameraZ;
    public static EntityPlayer viewer;

    public double motionX;
    public double motionY;
    public double motionZ;
    public float red = 1.0F;
    public float green = 1.0F;
    public float blue = 1.0F;
    public float renderAlpha = 1.0F;
    public float gravity;
    public int maxAge = 20;
    public float lightLevel;
    public float yOffset;

    public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        setSize(0.2F, 0.2F);
        setPosition(x, y, z);
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    /** One tick of the particle's life. */
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (++ticksExisted >= maxAge) {
            setDead();
        }
        moveEntity(motionX, motionY, motionZ);
    }

    /** A look or a hit passes through a particle, as the game's. */
    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    public void moveEntity(double dx, double dy, double dz) {
        setPosition(posX + dx, posY + dy, posZ + dz);
    }

    public void renderParticle(Tessellator tessellator, float partialTicks, float cosYaw, float cosPitch, float sinYaw, float sinSinPitch, float cosSinPitch) {
    }

    public int getBrightnessForRender(float partialTicks) {
        return 0xF000F0;
    }

    /** The texture sheet the particle is drawn from: 0 the particles' own. */
    public int getFxLayer() {
        return 0;
    }

    public void setDead() {
        isDead = true;
    }
}
