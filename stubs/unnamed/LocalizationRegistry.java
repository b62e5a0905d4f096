// Stand-in for the mod loader's language registry (host: Forge/FML): keeps the display name given to each block or item.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LocalizationRegistry {
    public static final Map<Object, String> NAMES = new HashMap<>();

    public static void addName(Object blockOrItem, String name) {
        NAMES.put(blockOrItem, name);
    }
}
