// Stand-in for the game's NBT list tag (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ValueList {
    private final List<Object> values = new ArrayList<>();

    public void add(Object value) {
        values.add(value);
    }

    public NbtCompound get(int index) {
        return (NbtCompound) values.get(index);
    }

    public int size() {
        return values.size();
    }

    public void appendTag(Object value) {
        add(value);
    }

    /** The string at the index. */
    public String getString(int index) {
        Object value = values.get(index);
        return value instanceof NbtString string ? string.value : String.valueOf(value);
    }
}
