package unnamed;

/**
 * A sprite particle as the game server describes it: its sprite sheet and the region of the first frame, where it
 * starts and how it moves, how its colour, size, alpha and turn run from their start to their target (each from its
 * start age, at its rate over the particle's life), its frames, life span and light.
 */
public class SpriteParticleData {
    public String texturePath;
    public double x;
    public double y;
    public double z;
    public double motionX;
    public double motionY;
    public double motionZ;
    public int color = 0xFFFFFF;
    public int targetColor = 0xFFFFFF;
    public float colorBlend;
    public int colorStartAge;
    public float scaleX = 1.0F;
    public float scaleXTarget = 1.0F;
    public float scaleXRate;
    public int scaleXStartAge;
    public float scaleY = 1.0F;
    public float scaleYTarget = 1.0F;
    public float scaleYRate;
    public int scaleYStartAge;
    public float alpha = 1.0F;
    public float alphaTarget = 1.0F;
    public float alphaRate;
    public int alphaStartAge;
    public float rotationXStart;
    public float rotationXTarget;
    public float rotationXRate;
    public int rotationXStartAge;
    public float rotationYStart;
    public float rotationYTarget;
    public float rotationYRate;
    public int rotationYStartAge;
    public float rotationZStart;
    public float rotationZTarget;
    public float rotationZRate;
    public int rotationZStartAge;
    public float gravityFactor;
    public int maxAge = 20;
    public float lightLevel;
    public int width = -1;
    public int height = -1;
    public int texStartX;
    public int texStartY;
    public int animationInterval;
    public boolean looping;
    public int animStartAge;
    public int animEndAge;
    public boolean facesCamera = true;
    public boolean fullBright = true;
}
