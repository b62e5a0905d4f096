/*
 * Misc-category item whose item name and icon path are both the raw name, with no namespace
 * prefix.
 */
package unnamed;

public class MetroBlockItem extends ItemBase {
    public MetroBlockItem(String name) {
        setItemName(name);
        setIconPath(name);
        setCategory(GameClient.miscCategory);
    }
}
