package unnamed;

/**
 * Inventory slot that also keeps the player, its index, its slot data and a locked flag.
 */
public class SlotWidget extends InventorySlot {
    public boolean locked;
    public int index;
    public SlotData slot;
    public EntityPlayer2 inventory;

    public SlotWidget(EntityPlayer2 inventory, Inventory slotInventory, int index, SlotData slot, int x, int y, boolean locked) {
        super(slotInventory, index, x, y);
        this.locked = locked;
        this.index = index;
        this.slot = slot;
        this.inventory = inventory;
    }
}
