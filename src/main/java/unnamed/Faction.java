package unnamed;

/** What the map colours by its faction: its type's name (POLIS, REICH, RED_LINE, ...). */
public interface Faction {
    String getType();
}
