// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class World {
    /** The entities in the world, by entity id. */
    public final Map<Integer, EntityPlayer> entities = new ConcurrentHashMap<>();

    public EntityPlayer getEntityById(int id) {
        return entities.get(id);
    }
}
