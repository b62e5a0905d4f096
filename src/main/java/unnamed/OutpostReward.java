package unnamed;

/** What an outpost gives; on the map it picks the row of the outpost's icon. */
public enum OutpostReward {
    REWARD_CHEST
}
