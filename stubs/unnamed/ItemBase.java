// Stand-in for the game's item (host: Minecraft).
package unnamed;

public class ItemBase {
    private String name;

    public ItemBase setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public int maxStackSize = 64;

    public ItemBase setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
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
