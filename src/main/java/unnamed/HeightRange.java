package unnamed;

/**
 * The block layers a selection spans, from minY up to and including max.
 */
public class HeightRange {
    public int minY, max;
}
