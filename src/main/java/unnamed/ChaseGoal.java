package unnamed;

/** An NPC's attack goal as the other goals see it: whether it may strike now, and whether it moves on its own. */
public interface ChaseGoal {
    boolean isReadyToAttack();

    void setUseSwift(boolean useSwift);
}
