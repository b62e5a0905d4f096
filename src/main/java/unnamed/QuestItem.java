/*
 * Single-stack quest-category item with a weight reported through Weighted. Its size comes from
 * the muzzle and recoil arguments, and it is always tagged personal.
 */
package unnamed;

public class QuestItem extends MetroItem implements Weighted {
    private final float weight;

    public QuestItem(String name, ItemTier type, LootRarity rarity, int muzzle, int recoil, String sprite, float weight) {
        super(name);

        // The sprite argument is used as the display name.
        setDisplayName(sprite);
        setSize(muzzle, recoil);
        setTier(type);
        setRarity(rarity);
        setCategory(GameClient.questCategory);

        setIconPath("items:quest/" + this.getName());

        // Adds to the list returned by getTags instead of replacing the tags.
        getTags().add(ItemTags.PERSONAL);

        this.weight = weight;

        setMaxStackSize(1);
    }

    @Override
    public float getWeight() {
        return weight;
    }
}
