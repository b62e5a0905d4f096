/*
 * Supplies-category item whose weight is fixed at construction and reported through Weighted.
 * muzzle and recoil set its size, the tags are set from the list given, and the icon path is
 * items: plus getName().
 */
package unnamed;

import java.util.List;

public class WeightedItem extends MetroItem implements Weighted {
    private final float weight;

    public WeightedItem(String name, ItemTier rarity, LootRarity loot, int muzzle, int recoil, String description, String sprite, List<ItemTags> tags, float weight) {
        super(name);

        setTags(tags);
        setDescription(sprite);
        setDisplayName(description);
        setSize(muzzle, recoil);
        setTier(rarity);
        setRarity(loot);
        setCategory(GameClient.suppliesCategory);

        setIconPath("items:" + this.getName());

        this.weight = weight;
    }

    @Override
    public float getWeight() {
        return weight;
    }
}
