package unnamed;

/** What holds an inventory of items. */
public interface InventoryHolder {
    ItemRegistry getInventory();
}
