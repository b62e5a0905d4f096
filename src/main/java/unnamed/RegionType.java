package unnamed;

/** The kinds of regions of the world. */
public enum RegionType {
    OUTPOST
}
