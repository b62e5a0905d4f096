package unnamed;

/** The kinds of outposts; each is drawn on the map in its colour. */
public enum OutpostType {
    WORLD_BOSS(0xB03A2E);

    private final int color;

    OutpostType(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
