package unnamed;

/** A flag an item carries; configs name them by constant, the network sends them by ordinal. */
public enum ItemTags {
    /** Bound to its owner. */
    PERSONAL
}
