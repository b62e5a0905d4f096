package unnamed;

/** An item that wears: what a stack has left of its durability. */
public interface DurableItem {
    int getDurability(ItemStack2 stack);

    int getMaxDurability();
}
