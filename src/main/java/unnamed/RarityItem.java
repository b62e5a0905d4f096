/*
 * Misc-category item with the given rarity; its item name and metro: icon path come from name.
 */
package unnamed;

public class RarityItem extends MetroItem {
    public RarityItem(String name, LootRarity rarity) {
        super(name);

        setItemName(name);
        setRarity(rarity);
        setIconPath("metro:" + name);
        setCategory(GameClient.miscCategory);
    }
}
