package unnamed;

/** An item whose stacks carry their own names. */
public interface NamedItem {
    String getItemName(ItemStack2 stack);
}
