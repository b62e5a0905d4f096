// Stand-in for the game's key binding registry (host: Forge/FML): keeps the bindings registered with it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyRegistry {
    public static final List<KeyBind> keys = new ArrayList<>();

    public static void register(KeyBind key) {
        keys.add(key);
    }
}
