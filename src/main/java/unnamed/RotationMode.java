package unnamed;

/** How an NPC turns: HeadRotation keeps its head to its pose's orientation. */
public enum RotationMode {
    BodyRotation, HeadRotation
}
