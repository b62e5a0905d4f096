package unnamed;

/** The inventories a loot box fills: a grid of the given columns and rows, by default 10 by 30, as a box's load makes. */
public class LootTables {
    /** A table of the default size with nothing in it. */
    public static ItemRegistry empty() {
        return create(10, 30);
    }

    public static ItemRegistry create(int columns, int rows) {
        return new ItemRegistry(columns * rows);
    }
}
