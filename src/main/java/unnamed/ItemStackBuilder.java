package unnamed;

/** Builds a stack of the item registered under a name. */
public class ItemStackBuilder {
    private final String itemId;
    private final int count;

    public ItemStackBuilder(String itemId, int count) {
        this.itemId = itemId;
        this.count = count;
    }

    public ItemStack2 build() {
        return new ItemStack2(Registry.findItem(itemId), count);
    }
}
