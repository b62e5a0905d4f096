package unnamed;

/** The client's item slots. */
public class ItemRegistry {
    /** The slots the armour cycle goes through. */
    public static final Slot[] ARMOR_SLOTS = {Slot.HEAD, Slot.BODY, Slot.LEGS, Slot.BRACERS};

    /** A slot of the player's equipment, at its index in the player's inventory. */
    public enum Slot {
        MAIN_WEAPON(0),
        ADD_WEAPON(1),
        BRACERS(36),
        LEGS(37),
        BODY(38),
        HEAD(39);

        private final int index;

        Slot(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /** The slot at the inventory index, or null for none. */
        public static Slot byIndex(int index) {
            for (Slot slot : values()) {
                if (slot.index == index) {
                    return slot;
                }
            }
            return null;
        }
    }

    /** An inventory of the size: item stacks by slot, read from a tag's "Items" list, each entry with its "Slot". */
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
            int slot = items.get(i).getInt("Slot");
            if (slot >= 0 && slot < stacks.length) stacks[slot] = ItemStack2.loadFromNbt(items.get(i));
        }
    }

    /** Writes the stacks as load reads them: the "Items" list, each held stack with its "Slot". */
    public void save(NbtCompound tag) {
        ValueList items = new ValueList();
        getStacks().forEach((slot, stack) -> {
            NbtCompound item = stack.save(new NbtCompound());
            item.putInt("Slot", slot);
            items.add(item);
        });
        tag.setTag("Items", items);
    }

    public void setStack(int slot, ItemStack2 stack) {
        stacks[slot] = stack;
    }

    /** The stacks it holds by slot, the empty slots left out. */
    public java.util.Map<Integer, ItemStack2> getStacks() {
        java.util.Map<Integer, ItemStack2> held = new java.util.LinkedHashMap<>();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (stacks[slot] != null) {
                held.put(slot, stacks[slot]);
            }
        }
        return held;
    }

    /** How many of the item the slots hold. */
    public int count(ItemBase item) {
        int count = 0;
        for (ItemStack2 stack : stacks) {
            if (stack != null && item != null && stack.getItem() == item) count += stack.stackSize;
        }
        return count;
    }

    public boolean contains(ItemBase item) {
        return count(item) > 0;
    }

    /** Set when the client changed the inventory on the game server and has yet to ask for it again. */
    private boolean dirty;

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** The slot's cell in the inventory's grid, nine slots a row as the game lays them out: its column, then its row; null for a slot past the grid's whole rows (the worn pieces). */
    public int[] getPosition(int slot) {
        return slot < 0 || slot >= getWidth() * getHeight() ? null : findSlot(slot);
    }

    /** The grid's columns. */
    public int getWidth() {
        return 9;
    }

    /** The grid's whole rows. */
    public int getHeight() {
        return stacks.length / getWidth();
    }

    /** The cell of any slot of the inventory (a worn piece's past the grid), or null for a slot it doesn't have. */
    public int[] findSlot(int slot) {
        return slot < 0 || slot >= stacks.length ? null : new int[] {slot % getWidth(), slot / getWidth()};
    }

    /** The stack of the slot at the cell. */
    public ItemStack2 getItemAt(int column, int row) {
        return getStack(row * getWidth() + column);
    }
}
