// Stand-in for the game's item (host: Minecraft).
package unnamed;

public class ItemBase {
    private String name;

    public ItemBase setName(String name) {
        this.name = name;
        return this;
    }

    private String iconPath;

    private CreativeTab category;

    public String getName() {
        return name;
    }

    /** The game's items by numeric id, as the game registers them. */
    private static final java.util.Map<Integer, ItemBase> byId = new java.util.concurrent.ConcurrentHashMap<>();

    public static void register(int id, ItemBase item) {
        byId.put(id, item);
    }

    public static ItemBase byId(int id) {
        return byId.get(id);
    }

    /** The item's id, or -1 when it is not registered. */
    public static int getId(ItemBase item) {
        return byId.entrySet().stream().filter(entry -> entry.getValue() == item).mapToInt(java.util.Map.Entry::getKey).findFirst().orElse(-1);
    }

    public int maxStackSize = 64;

    /** The item's name in the game's language files (setUnlocalizedName): the same name. */
    public ItemBase setItemName(String name) {
        return setName(name);
    }

    /** The icon's path (setTextureName). */
    public ItemBase setIconPath(String iconPath) {
        this.iconPath = iconPath;
        return this;
    }

    public String getIconPath() {
        return iconPath;
    }

    /** The creative inventory tab the item shows in. */
    public ItemBase setCategory(CreativeTab category) {
        this.category = category;
        return this;
    }

    public CreativeTab getCategory() {
        return category;
    }

    public ItemBase setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** The damage a stack takes before it breaks: its max damage. */
    public ItemBase setMaxDurability(int maxDurability) {
        return setMaxDamage(maxDurability);
    }

    public ItemBase setMaxUses(int maxUses) {
        return setMaxDamage(maxUses);
    }

    /** The name a stack of the item shows. */
    public String getDisplayName(ItemStack2 stack) {
        return getName();
    }

    /** Adds the item's lines to a stack's tooltip: none. */
    public void appendInfo(Tooltip tooltip) {
    }

    /** Called when the player uses the item on a block's side; true when it did something. */
    public boolean onItemUse(ItemStack2 stack, EntityPlayer2 player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Adds the item's stacks shown in a creative tab. */
    public void getSubItems(ItemBase item, CreativeTab tab, java.util.List list) {
        list.add(new ItemStack2(item, 1, 0));
    }

    /** Adds the tooltip lines of a stack. */
    public void addInformation(ItemStack2 stack, EntityPlayer2 player, java.util.List list, boolean advanced) {
    }

    private int maxDamage;

    public int getMaxDamage() {
        return maxDamage;
    }

    public ItemBase setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }
}
