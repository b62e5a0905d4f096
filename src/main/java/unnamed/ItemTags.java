package unnamed;

/** A flag an item carries; configs name them by constant, the network sends them by ordinal. */
public enum ItemTags {
    /** Bound to its owner. */
    PERSONAL;

    /** A stack that barter counts leave out: one of an item bound to its owner. */
    public static boolean isExcluded(ItemStack2 stack) {
        return stack != null && stack.getItem() instanceof MetroItem item && item.getTags().contains(PERSONAL);
    }

    /** The stack's turn in quarter turns, as its tag keeps it; 0 without one. */
    public static int getRotation(ItemStack2 stack) {
        return stack.hasTag() ? stack.getTag().getInt("rotation") : 0;
    }

    public static void setRotation(ItemStack2 stack, int rotation) {
        if (!stack.hasTag()) {
            stack.setTag(new NbtCompound());
        }
        stack.getTag().putInt("rotation", rotation);
    }

    /** No stack, or one used up. */
    public static boolean isEmpty(ItemStack2 stack) {
        return stack == null || stack.stackSize <= 0;
    }

    /** A stack of an item bound to its owner that no owner has taken yet: using it binds it. */
    public static boolean isBroken(ItemStack2 stack) {
        return isExcluded(stack) && !isPersonalized(stack);
    }

    /** Whether the stack is bound to its owner: its tag names one. */
    public static boolean isPersonalized(ItemStack2 stack) {
        return stack.hasTag() && !stack.getTag().getString("owner").isEmpty();
    }
}
