package unnamed;

/** Named by the profile interfaces; it declares nothing of its own. */
public interface Behavior {
}
