// Stand-in for the player's inventory (host: Minecraft): the main slots and the selected hotbar slot.
package unnamed;

public class InventoryPlayer {
    public final ItemStack2[] mainInventory = new ItemStack2[36];
    public int currentItem;

    public ItemStack2 getCurrentItem() {
        return mainInventory[currentItem];
    }
}
