// Stand-in for the game's world rules (host: Minecraft); every rule the code reads is on unless set otherwise.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, Boolean> rules = new HashMap<>();

    public boolean getBoolean(String name) {
        return rules.getOrDefault(name, true);
    }

    public void setBoolean(String name, boolean value) {
        rules.put(name, value);
    }
}
