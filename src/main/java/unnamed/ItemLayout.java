package unnamed;

/** An item's size in the inventory grid, in cells: the client's item's own size, one cell for another item. */
public final class ItemLayout {
    private ItemLayout() {
    }

    public static int getWidthSlots(ItemStack2 stack) {
        return getWidthSlots(stack.getItem());
    }

    public static int getHeightSlots(ItemStack2 stack) {
        return stack.getItem() instanceof MetroItem item ? item.getHeight() : 1;
    }

    public static int getWidthSlots(ItemBase item) {
        return item instanceof MetroItem metroItem ? metroItem.getWidth() : 1;
    }
}
