package unnamed;

/** The stance an NPC's posture goal keeps to. */
public enum Stance {
    Standing,
    Still
}
