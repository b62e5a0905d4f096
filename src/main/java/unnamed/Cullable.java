package unnamed;

/**
 * What the cull threads mark: an entity or tile entity that the renderer skips while it is culled.
 */
public interface Cullable {

    /** A forced-visible object is left as it is by the cull threads. */
    boolean isForcedVisible();

    void setCulled(boolean culled);
}
