/*
 * Returns shared Integer objects for 0 to 65534 from a prebuilt array. Any other value gets a
 * fresh object.
 */
package unnamed;

public class IntegerCache {
    public static int CACHE_MAX = 65535;
    public static Integer[] CACHE = createCache(65535);

    public static Integer[] createCache(int max) {
        Integer[] cache = new Integer[max];
        for (int i = 0; i < max; i++)
            cache[i] = i;
        return cache;
    }

    public static Integer valueOf(int i) {
        // e.g. valueOf(100) returns CACHE[100], while valueOf(65535) allocates.
        if (i >= 0 && i < 65535)
            return CACHE[i];
        return new Integer(i);
    }
}
