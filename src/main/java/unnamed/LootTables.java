package unnamed;

/** The inventories a loot box fills: none, or a grid of the given columns and rows. */
public class LootTables {
    public static ItemRegistry empty() {
        return new ItemRegistry(0);
    }

    public static ItemRegistry create(int columns, int rows) {
        return new ItemRegistry(columns * rows);
    }
}
