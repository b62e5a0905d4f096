package unnamed;

/**
 * An effect the client shows in the world: its texture, where it is, how long it has run (ticks), its turn, size and
 * whether it plays. It is removed once {@code removed} is set.
 */
public class EffectBase implements Effect {
    public final ResourceLocation texture;
    public float x;
    public float y;
    public float z;
    public int ticks;
    public float yaw;
    public float scale = 1.0F;
    public boolean active;
    public Effect.Mode trackingMode = Effect.Mode.NONE;
    public boolean removed;

    public EffectBase(ResourceLocation texture) {
        this.texture = texture;
    }

    /** Done: removed from the effects. */
    public boolean isExpired() {
        return removed;
    }
}
