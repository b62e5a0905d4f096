package unnamed;

/** How an NPC holds itself; the level is how low it is, 0 for an upright posture. */
public enum Posture {
    NONE(0),
    AIMING(0),
    CRAWLING(1),
    LYING(2);

    private final int level;

    Posture(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
