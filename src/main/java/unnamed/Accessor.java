package unnamed;

/** Accessor over a target of type T; the sub-interfaces name its members. */
public interface Accessor<T> {
}
