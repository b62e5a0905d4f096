// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class World {
    public boolean isRemote;

    private final Map<List<Integer>, AnimatedEntity> tileEntities = new HashMap<>();

    public AnimatedEntity getTileEntity(int x, int y, int z) {
        return tileEntities.get(List.of(x, y, z));
    }

    public void setTileEntity(int x, int y, int z, AnimatedEntity tileEntity) {
        tileEntities.put(List.of(x, y, z), tileEntity);
    }
    public boolean raining;
    private final WorldInfo worldInfo = new WorldInfo();

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public boolean isRaining() {
        return raining;
    }

    /** The entities in the world, by entity id. */
    public final Map<Integer, EntityPlayer> entities = new ConcurrentHashMap<>();

    public EntityPlayer getEntityById(int id) {
        return entities.get(id);
    }
}
