// Stand-in for the player's inventory (host: Minecraft): the main slots and the selected hotbar slot.
package unnamed;

public class InventoryPlayer {
    public final ItemStack2[] mainInventory = new ItemStack2[36];
    public int currentItem;

    public ItemStack2 getCurrentItem() {
        return mainInventory[currentItem];
    }

    /** The armour slots, from the feet up: slots 36 to 39 of the inventory. */
    public final ItemStack2[] armorInventory = new ItemStack2[4];

    /** The stack in a slot of the inventory; a slot outside it throws IndexOutOfBoundsException. */
    public ItemStack2 getStackInSlot(int slot) {
        return slot < mainInventory.length ? mainInventory[slot] : armorInventory[slot - mainInventory.length];
    }

    public ItemStack2 getStack(int slot) {
        return getStackInSlot(slot);
    }

    public ItemStack2 getItem(int slot) {
        return getStackInSlot(slot);
    }
}
