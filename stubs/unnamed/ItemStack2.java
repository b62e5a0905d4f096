// Stand-in for the game's item stack (host: Minecraft).
package unnamed;

public class ItemStack2 {
    public int stackSize;
    private final ItemBase item;

    public ItemStack2(ItemBase item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }

    public ItemBase getItem() {
        return item;
    }
}
