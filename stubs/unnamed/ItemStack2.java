// Stand-in for the game's item stack (host: Minecraft).
package unnamed;

public class ItemStack2 {
    public int stackSize;
    private final ItemBase item;
    private Block block;
    private NbtCompound tagCompound;

    public ItemStack2(ItemBase item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }

    public ItemBase getItem() {
        return item;
    }

    public ItemStack2(Block block) {
        this((ItemBase) null, 1);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public void setTagCompound(NbtCompound tag) {
        this.tagCompound = tag;
    }

    public NbtCompound getTagCompound() {
        return tagCompound;
    }

    public ItemStack2(ItemBase item) {
        this(item, 1);
    }

    /** A stack read from its NBT form: its item by id, count and tag. */
    public static ItemStack2 load(NbtCompound tag) {
        ItemStack2 stack = new ItemStack2(ItemBase.byId(tag.getInt("id")), tag.getByte("Count"));
        if (tag.hasKey("tag", 10)) stack.setTagCompound(tag.getCompound("tag"));
        return stack;
    }

    /** The stack's NBT form, as load reads it. */
    public NbtCompound save(NbtCompound tag) {
        tag.putInt("id", ItemBase.getId(item));
        tag.putByte("Count", (byte) stackSize);
        if (tagCompound != null) tag.put("tag", tagCompound);
        return tag;
    }
}
