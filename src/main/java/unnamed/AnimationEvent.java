package unnamed;

/** A gun's animation reached a point named by its key (posted once a step), on the client's event bus. */
public class AnimationEvent {
    public final String key;

    public AnimationEvent(String key) {
        this.key = key;
    }
}
