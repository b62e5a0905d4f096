/*
 * Keeps the players drawn outlined in a concurrent set: highlight adds the player when on is true
 * and removes it otherwise.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The entities drawn outlined. */
public class OutlineRenderer {
    public static final Set<EntityPlayer> highlighted = ConcurrentHashMap.newKeySet();

    public static void highlight(EntityPlayer entity, boolean on) {
        if (on) highlighted.add(entity);
        else highlighted.remove(entity);
    }
}
