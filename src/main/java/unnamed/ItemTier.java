package unnamed;

/** The tier of an item. */
public enum ItemTier {
    BASIC
}
