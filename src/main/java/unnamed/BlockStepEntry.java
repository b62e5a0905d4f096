package unnamed;

/**
 * The fields are final and never checked. Lookups match entries by block identity and meta and
 * take the first hit.
 */
public class BlockStepEntry {

    private final Block location;
    private final int meta;
    private final Sounds sound;

    public BlockStepEntry(Block location, int meta, Sounds stepSound) {
        this.location = location;
        this.meta = meta;
        this.sound = stepSound;
    }

    public Block getLocation() {
        return location;
    }

    /**
     * The metadata associated with this registry entry.
     * @return 0 for entries registered without meta
     */
    public int getMeta() {
        return meta;
    }

    public Sounds getSound() {
        return sound;
    }
}
