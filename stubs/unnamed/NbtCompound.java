// Stand-in for the game's NBT compound tag (host: Minecraft).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NbtCompound {
    private final Map<String, Object> values = new HashMap<>();

    public void setDouble(String key, double value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        return values.get(key) instanceof Double value ? value : 0;
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }
}
