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
}
