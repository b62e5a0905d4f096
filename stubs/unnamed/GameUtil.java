// Stand-in for the renderer's configuration (host: the renderer): whether translucent geometry is sorted.
package unnamed;

public class GameUtil {
    public static boolean sortingEnabled;

    public static boolean isSortingEnabled() {
        return sortingEnabled;
    }

    /** The array with the element after its last one. */
    public static Object[] append(Object[] array, Object element) {
        Object[] longer = java.util.Arrays.copyOf(array, array.length + 1);
        longer[array.length] = element;
        return longer;
    }

    /** The errors logged, in order. */
    public static final java.util.List<String> errors = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public static void logError(String message) {
        errors.add(message);
    }
}
