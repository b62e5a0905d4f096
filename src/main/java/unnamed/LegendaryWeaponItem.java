/*
 * WeightedItem subtype that adds nothing: every argument, muzzle and recoil included, goes
 * straight to the WeightedItem constructor.
 */
package unnamed;

import java.util.List;

public class LegendaryWeaponItem extends WeightedItem {
    public LegendaryWeaponItem(String name, ItemTier type, LootRarity rarity, int muzzle, int recoil, String description, String sprite, List<ItemTags> tags, float weight) {
        super(name, type, rarity, muzzle, recoil, description, sprite, tags, weight);
    }
}
