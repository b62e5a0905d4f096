/*
 * Stackable 1x1 item of basic tier and legendary rarity that carries a fixed experience amount.
 * Its icon path is items:experience/ plus getName().
 */
package unnamed;

import java.util.List;

public class ExperienceItem extends MetroItem {
    public final int experienceAmount;

    public ExperienceItem(String name, String sprite, String description, List<ItemTags> tags, int experienceAmount) {
        super(name);
        setTags(tags);
        setDescription(description);
        // The sprite argument is used as the display name.
        setDisplayName(sprite);
        setSize(1, 1);
        setTier(ItemTier.BASIC);
        setRarity(LootRarity.LEGENDARY);
        setIconPath("items:experience/" + this.getName());
        // A cap of 32000 lets a large quantity fit in one stack.
        setMaxStackSize(32000);
        this.experienceAmount = experienceAmount;
    }
}
