package unnamed;

/** An item of a fast-buy bundle: its id in the bundle, the item and the stack bought. */
public record BundleEntry(int id, ItemBase item, ItemStack2 stack) {
}
