package unnamed;

/** Mutex bits of the AI goals: goals that share a bit do not run together. */
public class GoalFlags {
    public static final int MOVE = 1;
    public static final int LOOK = 2;
    public static final int SWIFT_MOVE = 4;
}
