package unnamed;

/** The client's item slots. */
public class ItemRegistry {
    /** The slots the armour cycle goes through. */
    public static final Slot[] ARMOR_SLOTS = {Slot.HEAD, Slot.BODY, Slot.LEGS, Slot.BRACERS};

    /** A slot of the player's equipment, at its index in the player's inventory. */
    public enum Slot {
        MAIN_WEAPON(0),
        ADD_WEAPON(1),
        BRACERS(36),
        LEGS(37),
        BODY(38),
        HEAD(39);

        private final int index;

        Slot(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /** The slot at the inventory index, or null for none. */
        public static Slot byIndex(int index) {
            for (Slot slot : values()) {
                if (slot.index == index) {
                    return slot;
                }
            }
            return null;
        }
    }
}
