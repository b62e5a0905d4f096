package unnamed;

import org.lwjgl.util.vector.Vector4f;

/**
 * A puff of smoke: a quad facing the view that fades in, then out, growing and spinning slower as it goes (its
 * renderer moves it on each frame). Colour and alpha in {@code color}; in {@code transform}, x is the spin speed, z the
 * angle and w the size. A dying puff fades slowly. The quad shows the region minU..maxU, minV..maxV of its texture.
 */
public class SmokeParticle extends EntityPlayer {
    public final Vector4f color;
    public final Vector4f transform;
    public boolean dying;
    public boolean fadedIn;
    public float minU;
    public float maxU = 1.0F;
    public float minV;
    public float maxV = 1.0F;

    public SmokeParticle(World world, double x, double y, double z, float spin, float size) {
        super(world);
        setPosition(x, y, z);
        color = new Vector4f(1.0F, 1.0F, 1.0F, 0.0F);
        transform = new Vector4f(spin, 0.0F, 0.0F, size);
    }

    /** Gone from the world. */
    public void remove() {
        isDead = true;
    }

    /** A look or a hit passes through the puff. */
    @Override
    public boolean canBeCollidedWith() {
        return false;
    }
}
