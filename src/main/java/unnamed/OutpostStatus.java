package unnamed;

/** Where an outpost stands: being taken, or cleared. */
public enum OutpostStatus {
    IN_PROGRESS,
    CLEARED
}
