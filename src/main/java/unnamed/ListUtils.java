package unnamed;

import java.util.function.Function;

/** Searches over lists by a test. */
public class ListUtils {
    /** The first item that passes the test, or null. */
    public static <T> T find(Iterable<T> items, Function<T, Boolean> test) {
        for (T item : items) {
            if (test.apply(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> boolean anyMatch(Iterable<T> items, Function<T, Boolean> test) {
        return find(items, test) != null;
    }
}
