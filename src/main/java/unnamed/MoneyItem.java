/*
 * Stackable 1x1 item of basic tier and legendary rarity holding a fixed money value. Every
 * instance uses the metro:money icon, and the sprite argument becomes its display name.
 */
package unnamed;

import java.util.List;

public class MoneyItem extends MetroItem {
    public final int moneyValue;

    public MoneyItem(String name, String sprite, String description, List<ItemTags> tags, int moneyValue) {
        super(name);
        setTags(tags);
        setDescription(description);
        setDisplayName(sprite);
        setMaxStackSize(32000);
        setSize(1, 1);
        setTier(ItemTier.BASIC);
        setRarity(LootRarity.LEGENDARY);
        setIconPath("metro:money");
        this.moneyValue = moneyValue;
    }
}
