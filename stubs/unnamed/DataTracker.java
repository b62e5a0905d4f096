// Stand-in for the game's entity data watcher (host: Minecraft): values by slot (0 to 31), which must be added before
// they are updated.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataTracker {
    private final Map<Integer, Object> entries = new HashMap<>();

    public void addEntry(int slot, Object value) {
        if (slot > 31) {
            throw new IllegalArgumentException("Data slot " + slot + " is above the last, 31");
        }
        if (entries.putIfAbsent(slot, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + slot);
        }
    }

    public void updateEntry(int slot, Object value) {
        if (!entries.containsKey(slot)) {
            throw new NullPointerException("No entry for slot " + slot);
        }
        entries.put(slot, value);
    }

    public String getString(int slot) {
        return (String) entries.get(slot);
    }
}
