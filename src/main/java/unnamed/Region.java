package unnamed;

/** A region of the world: its kind and its box. */
public class Region {
    private final RegionType type;
    private final BoundingBox box;

    public Region(RegionType type, BoundingBox box) {
        this.type = type;
        this.box = box;
    }

    public RegionType getType() {
        return type;
    }

    public BoundingBox getBox() {
        return box;
    }
}
