/*
 * Holds one animation's state: a progress vector, fifteen per-channel weight vectors, a speed, an
 * id and an easing type. The easing type is kept both as an enum and as an ordinal. The
 * constructor fills zero weights, while init() rebuilds the enum from the stored ordinal, resets
 * progress to zero and fills any missing weights. getConfigFile returns null.
 */
package unnamed;

import java.io.File;

import org.lwjgl.util.vector.Vector3f;

public class AnimationState implements ConfigSource {
    @NbtKey()
    @Keep
    private TransformVector[] weights;
    @Keep
    private Vector3f animation;
    @NbtKey(key = "speed")
    @Keep
    private final TransformVector speed = new TransformVector(0.1f, 0.1f, 0.1f);
    @NbtKey(key = "id")
    @Keep
    private int id;
    /**
     * The easing type is stored as an ordinal. The constructor and setType set both type and
     * typeOrdinal.
     */
    @NbtKey(key = "type")
    @Keep
    private int typeOrdinal;


    private EasingType type;

    public AnimationState(EasingType type, int id) {
        this.type = type;
        this.typeOrdinal = type.ordinal();
        this.id = id;
        this.animation = new Vector3f();
        // One zero weight per offset channel, so a new state adds nothing to any offset until its
        // weights are set.
        this.weights = new TransformVector[15];
        for (int i = 0; i < this.weights.length; i++) {
            this.weights[i] = new TransformVector(0, 0, 0);
        }
    }

    public void init() {
        // Must run after typeOrdinal is restored; an ordinal outside 0..13 throws
        // ArrayIndexOutOfBoundsException.
        this.type = EasingType.values()[typeOrdinal];
        this.animation = new Vector3f();
        if (this.weights == null)
            this.weights = new TransformVector[15];
        for (int i = 0; i < this.weights.length; i++) {
            if (this.weights[i] == null)
                this.weights[i] = new TransformVector(0, 0, 0);
        }
    }

    public void setType(EasingType type) {
        this.type = type;
        this.typeOrdinal = type.ordinal();
    }

    @Override
    public File getConfigFile() {
        return null;
    }

    public Vector3f getAnimation() {
        return this.animation;
    }

    public TransformVector[] getWeights() {
        return this.weights;
    }

    public void setWeights(TransformVector[] weights) {
        this.weights = weights;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAnimation(Vector3f animation) {
        this.animation = animation;
    }

    public TransformVector getSpeed() {
        return this.speed;
    }

    public EasingType getType() {
        return type;
    }

    public int getTypeOrdinal() {
        return typeOrdinal;
    }

    public void setTypeOrdinal(int typeOrdinal) {
        // Only the ordinal changes here; getType keeps the old value until init() runs.
        this.typeOrdinal = typeOrdinal;
    }
}
