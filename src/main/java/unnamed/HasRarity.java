package unnamed;

/** Something with a loot rarity. */
public interface HasRarity {
    LootRarity getRarity();
}
