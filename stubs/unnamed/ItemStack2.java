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

    /** The stack a tag holds: its item by id and its count. */
    public static ItemStack2 load(NbtCompound tag) {
        return new ItemStack2(ItemBase.byId(tag.getInt("id")), tag.getByte("Count"));
    }

    public NbtCompound save(NbtCompound tag) {
        tag.putInt("id", ItemBase.getId(item));
        tag.putByte("Count", (byte) stackSize);
        return tag;
    }
}
