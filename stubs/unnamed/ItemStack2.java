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

    private int damage;

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    /** The stack's variant is its damage (metadata). */
    public int getVariant() {
        return getDamage();
    }

    public void setVariant(int variant) {
        setDamage(variant);
    }
}
