package unnamed;

/** An inventory: item stacks by slot, read from a tag's "Items" list, each entry with its "Slot". */
public class ItemRegistry {
    private final ItemStack2[] stacks;

    public ItemRegistry(int size) {
        this.stacks = new ItemStack2[size];
    }

    public int getSize() {
        return stacks.length;
    }

    public ItemStack2 getStack(int slot) {
        return stacks[slot];
    }

    /** Replaces the stacks with those the tag lists; a slot outside the inventory is skipped. */
    public void load(NbtCompound tag, InteractionContext context) {
        java.util.Arrays.fill(stacks, null);
        ValueList items = tag.getList("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            int slot = items.get(i).getByte("Slot") & 255;
            if (slot < stacks.length) stacks[slot] = ItemStack2.loadFromNbt(items.get(i));
        }
    }
}
