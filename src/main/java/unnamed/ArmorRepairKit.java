/*
 * Repair kit item that keeps its parent's rarity, icon and category, and sets a fixed armor-kit
 * display name.
 */
package unnamed;

public class ArmorRepairKit extends RepairKitItem {

    public ArmorRepairKit(String registryName, LootRarity rarity, int repairAmount) {
        super(registryName, rarity, repairAmount);

        setDisplayName("Ремкомплект для брони");
    }
}
