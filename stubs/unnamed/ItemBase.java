// Stand-in for the game's item (host: Minecraft).
package unnamed;

public class ItemBase {
    private int maxDamage;

    public int getMaxDamage() {
        return maxDamage;
    }

    public ItemBase setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }
}
