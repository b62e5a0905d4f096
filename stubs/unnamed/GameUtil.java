// Stand-in for the renderer's configuration (host: the renderer): whether translucent geometry is sorted.
package unnamed;

public class GameUtil {
    public static boolean sortingEnabled;

    public static boolean isSortingEnabled() {
        return sortingEnabled;
    }
}
