// Stand-in for the game's NBT compound tag (host: Minecraft).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NbtCompound {
    private final Map<String, Object> values = new HashMap<>();

    public void setTag(String key, Object value) {
        values.put(key, value);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    /** Types: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte array, 8 string, 9 list, 10 compound, 11 int array. */
    public boolean hasKey(String key, int type) {
        // Type 99 matches nothing in this stub, unlike the game, where it matches any numeric tag
        // (types 1 to 6).
        Object v = values.get(key);
        int actual = v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4
                : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof byte[] ? 7 : v instanceof String ? 8
                : v instanceof ValueList ? 9 : v instanceof NbtCompound ? 10 : v instanceof int[] ? 11 : 0;
        return actual == type;
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void putInt(String key, int value) {
        setInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public java.util.Set<String> keySet() {
        return values.keySet();
    }

    /** The tag as text, as NbtIo.read(String) reads it back: {key:value,...}, numbers with their type letter. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (text.length() > 1) text.append(',');
            Object v = entry.getValue();
            text.append(entry.getKey()).append(':').append(v instanceof String s ? '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'
                    : v instanceof Byte ? v + "b" : v instanceof Short ? v + "s" : v instanceof Long ? v + "L"
                    : v instanceof Float ? v + "f" : v instanceof Double ? v + "d" : String.valueOf(v));
        }
        return text.append('}').toString();
    }

    public void putString(String key, String value) {
        setString(key, value);
    }

    public long getLong(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0;
    }

    public byte getByte(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public byte[] getByteArray(String key) {
        return values.get(key) instanceof byte[] a ? a : new byte[0];
    }

    public int[] getIntArray(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    public NbtCompound getCompound(String key) {
        return values.get(key) instanceof NbtCompound c ? c : new NbtCompound();
    }

    public ValueList getList(String key, int type) {
        // This stub ignores the type argument, while the game gives an empty list when the stored
        // list holds another element type.
        return values.get(key) instanceof ValueList l ? l : new ValueList();
    }

    public void setDouble(String key, double value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        // Only a stored Double is read, so an int or float gives 0 in this stub, whereas the game
        // reads any numeric tag as a double.
        return values.get(key) instanceof Double value ? value : 0;
    }

    public void put(String key, Object value) {
        setTag(key, value);
    }

    public void putByte(String key, byte value) {
        setByte(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Object getTag(String key) {
        return get(key);
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public void setByte(String key, byte value) {
        values.put(key, value);
    }

    public void setFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0;
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    /** A compound with the same entries (the values themselves shared). */
    public NbtCompound copy() {
        NbtCompound copy = new NbtCompound();
        copy.values.putAll(values);
        return copy;
    }

    public void setInteger(String key, int value) {
        setInt(key, value);
    }
}
