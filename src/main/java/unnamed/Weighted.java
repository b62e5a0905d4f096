package unnamed;

/** Something with a weight the player carries. */
public interface Weighted {
    float getWeight();
}
