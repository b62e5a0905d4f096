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

    private int maxDamage;

    public int getMaxDamage() {
        return maxDamage;
    }

    public ItemBase setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }
}
