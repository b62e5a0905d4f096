package unnamed;

/** The rarity of loot, in the order the game server numbers it. */
public enum LootRarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC,
    SPECIAL,
    LEGENDARY,
    ;
}
