package unnamed;

/** An item the player equips (a gun, a piece of armour): its name for a stack and its width in the inventory grid. */
public interface EquipmentItem {
    default String getName(ItemStack2 stack) {
        return ((ItemBase) this).getDisplayName(stack);
    }

    /** The cells it takes across the grid. */
    default int getSlotWidth() {
        return ItemLayout.getWidthSlots((ItemBase) this);
    }
}
