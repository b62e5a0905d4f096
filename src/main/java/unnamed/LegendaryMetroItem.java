/*
 * Misc-category item fixed at legendary rarity; its item name and metro: icon path both come from
 * the given name.
 */
package unnamed;

public class LegendaryMetroItem extends MetroItem {
    public LegendaryMetroItem(String name) {
        super(name);

        setItemName(name);
        setRarity(LootRarity.LEGENDARY);
        setIconPath("metro:" + name);
        setCategory(GameClient.miscCategory);
    }
}
