/*
 * Misc-category repair kit holding a rarity and a repair amount. The rarity is kept in its own
 * field for getRarity and also passed to setRarity. The icon path is items: plus getName().
 */
package unnamed;

public class RepairKitItem extends MetroItem implements HasRarity {

    private final LootRarity rarity;
    /**
     * Fixed at construction and exposed only through getRepairAmount.
     */
    private final int repairAmount;

    public RepairKitItem(String registryName, LootRarity rarity, int repairAmount) {
        super(registryName);
        this.rarity = rarity;
        this.repairAmount = repairAmount;

        setRarity(rarity);
        setIconPath("items:" + getName());
        setCategory(GameClient.miscCategory);
    }

    @Override
    public LootRarity getRarity() {
        return rarity;
    }

    public int getRepairAmount() {
        return repairAmount;
    }
}
