package unnamed;

/**
 * An attachment item of a gun: it goes in one slot (part type) of the guns that take it. A gun stack's tag holds the
 * name of the attachment in each slot, under the slot's name.
 */
public class AttachmentSlots extends AttachmentItem {
    /** The slots, in the order the attachment screen shows them. */
    public enum PartType {
        butt, magazine, muzzle, scope, handlepistol, cevik, lcu, handle;

        /** The slot's column on the attachment screen. */
        public int getColumn() {
            return ordinal();
        }
    }

    private final PartType partType;

    public AttachmentSlots(String name, PartType partType) {
        this.partType = partType;
        setName(name);
    }

    public PartType getPartType() {
        return partType;
    }
}
