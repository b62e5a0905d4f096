package unnamed;

/**
 * What the entity cull thread marks: an entity that the renderer skips while it is culled (tile
 * entities carry the same two members).
 */
public interface Cullable {

    /** A forced-visible object is left as it is by the cull threads. */
    boolean isForcedVisible();

    void setCulled(boolean culled);
}
