/*
 * An inventory slot that also records a locked flag, its index, a slot kind from ItemRegistry and
 * an EntityPlayer2 reference, all passed through the constructor.
 */
package unnamed;

public class SlotWidget extends Slot {
    public boolean locked;
    public int index;
    public ItemRegistry.Slot slot;
    public EntityPlayer2 inventory;

    public SlotWidget(EntityPlayer2 inventory, Inventory2 slotInventory, int index, ItemRegistry.Slot slot, int x, int y, boolean locked) {
        super(slotInventory, index, x, y);
        this.locked = locked;
        this.index = index;
        this.slot = slot;
        this.inventory = inventory;
    }
}
