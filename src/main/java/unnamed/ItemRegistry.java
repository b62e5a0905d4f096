package unnamed;

/** The client's item registry: the equipment slots. */
public class ItemRegistry {
    /** An equipment slot, by the index the game server sends. */
    public enum Slot {
        MAIN_WEAPON,
        ADD_WEAPON,
        BODY,
        BRACERS,
        LEGS,
        ;

        public int getIndex() {
            return ordinal();
        }

        /** The slot of the index, or null for none. */
        public static Slot byIndex(int index) {
            return index >= 0 && index < values().length ? values()[index] : null;
        }
    }
}
