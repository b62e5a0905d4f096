package unnamed;

/** Items by the key the game server names them with: their name in the game's registry. */
public class ItemKeys {
    public static ItemBase of(String key) {
        return Registry.findItem(key);
    }
}
