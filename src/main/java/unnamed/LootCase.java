package unnamed;

/** A loot case, by name. */
public interface LootCase {
    String getName();
}
