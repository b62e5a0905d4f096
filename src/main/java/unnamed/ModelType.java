package unnamed;

/** How a block model is laid in its block: ADVANCED from the block corner, STANDARD about the block centre. */
public enum ModelType {
    ADVANCED,
    STANDARD
}
