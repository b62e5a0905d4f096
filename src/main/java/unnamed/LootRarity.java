package unnamed;

/** How rare a piece of loot is; sent over the network by ordinal. */
public enum LootRarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC,
    SPECIAL,
    LEGENDARY,
    ;
}
