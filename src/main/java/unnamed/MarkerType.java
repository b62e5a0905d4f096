package unnamed;

/** What an NPC does for the player, as its map icon shows it: each kind its own subclass. */
public class MarkerType {
}
