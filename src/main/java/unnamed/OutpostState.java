package unnamed;

/**
 * What the client knows of one outpost: its type, status and reward variant, where it stands and where its reward
 * chest stands.
 */
public class OutpostState {
    private final int id;
    private final OutpostType type;
    private final OutpostStatus status;
    private final OutpostReward variant;
    private final int[] position;
    private final int[] rewardPosition;

    public OutpostState(int id, OutpostType type, OutpostStatus status, OutpostReward variant, int[] position, int[] rewardPosition) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.variant = variant;
        this.position = position;
        this.rewardPosition = rewardPosition;
    }

    public int getId() {
        return id;
    }

    public OutpostType getType() {
        return type;
    }

    public OutpostStatus getStatus() {
        return status;
    }

    public OutpostReward getVariant() {
        return variant;
    }

    /** x, y, z. */
    public int[] getPosition() {
        return position;
    }

    /** x, y, z of the reward chest. */
    public int[] getRewardPosition() {
        return rewardPosition;
    }
}
