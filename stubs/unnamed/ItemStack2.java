// Stand-in for the game's item stack (host: Minecraft).
package unnamed;

public class ItemStack2 {
    public int stackSize;

    private int damage;
    private final ItemBase item;
    private Block block;
    private NbtCompound tagCompound;

    public ItemStack2(ItemBase item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }

    public boolean isDamageable() {
        return item.getMaxDamage() > 0;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int getMaxDamage() {
        return item.getMaxDamage();
    }

    public ItemBase getItem() {
        return item;
    }

    /** The stack's variant is its damage (metadata). */
    public int getVariant() {
        return getDamage();
    }

    public void setVariant(int variant) {
        setDamage(variant);
    }

    /** A stack of one of the item that places the block. */
    public ItemStack2(Block block) {
        this(block, 1, 0);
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

    /** Another name of load. */
    public static ItemStack2 loadFromNbt(NbtCompound tag) {
        return load(tag);
    }

    /** The item's quality as the stack's tag carries it; 0 without one. */
    public int getQuality() {
        return tagCompound == null ? 0 : tagCompound.getInt("quality");
    }

    public ItemStack2(ItemBase item, int stackSize, int damage) {
        this(item, stackSize);
    }

    /** A stack of the item that places the block. */
    public ItemStack2(Block block, int stackSize, int damage) {
        this(block.asItem(), stackSize);
        this.block = block;
    }

    public NbtCompound getTag() {
        return getTagCompound();
    }

    public boolean hasTag() {
        return tagCompound != null;
    }

    public void setTag(NbtCompound tag) {
        setTagCompound(tag);
    }

    /** A stack of an item, not used up. */
    public boolean isValid() {
        return item != null && stackSize > 0;
    }

    /** A stack of the same item and count, with a copy of the tag. */
    public ItemStack2 copy() {
        ItemStack2 copy = new ItemStack2(item, stackSize);
        copy.block = block;
        copy.damage = damage;
        copy.tagCompound = tagCompound == null ? null : tagCompound.copy();
        return copy;
    }

    /** Whether the stack carries a tag (a gun's with its attachments). */
    public boolean hasAttachments() {
        return hasTag();
    }

    public boolean isModded() {
        return hasTag();
    }

    /** Another name of save. */
    public void writeToNBT(NbtCompound tag) {
        save(tag);
    }

    /** The name the stack shows: its item's name for it. */
    /** The item's name in the game's language files. */
    public String getUnlocalizedName() {
        return "item." + item.getName();
    }

    /** The item's icon in the item atlas, by its icon path; null without one. */
    public BlockAtlas.Icon getIcon() {
        return item == null || item.getIconPath() == null ? null : (BlockAtlas.Icon) BlockAtlas.items.registerIcon(item.getIconPath());
    }

    public String getDisplayName() {
        return item == null ? "" : item.getDisplayName(this);
    }

    /** Another name of getItem. */
    public ItemBase getType() {
        return getItem();
    }

    /** The light level the stack is drawn with, as the client's block renderers set it. */
    public int lightLevel = 15;

    public void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    /** The name of the item's texture (its icon's path). */
    public String getTextureName() {
        return item.getIconPath();
    }
}
