package unnamed;

/** What a light message asks for: a light added, removed, or a model's own light removed. */
public enum ItemKind {
    Add,
    Remove,
    RemoveStandardModel;

    /** The byte the kind goes on the wire as: its position in values(). */
    public int getIndex() {
        return ordinal();
    }
}
