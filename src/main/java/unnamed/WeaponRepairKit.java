/*
 * Repair kit item that keeps its parent's rarity, icon and category, and sets a fixed weapon-kit
 * display name.
 */
package unnamed;

public class WeaponRepairKit extends RepairKitItem {

    public WeaponRepairKit(String registryName, LootRarity rarity, int repairAmount) {
        super(registryName, rarity, repairAmount);

        setDisplayName("Ремкомплект для оружия");
    }
}
