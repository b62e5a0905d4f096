// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class World {
    public boolean isRemote;

    private final Map<List<Integer>, AnimatedEntity> tileEntities = new HashMap<>();

    public AnimatedEntity getTileEntity(int x, int y, int z) {
        return tileEntities.get(List.of(x, y, z));
    }

    public void setTileEntity(int x, int y, int z, AnimatedEntity tileEntity) {
        tileEntities.put(List.of(x, y, z), tileEntity);
    }

    /** What an unset position holds: a block that hides nothing. */
    private static final Block EMPTY = new Block() {
        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    };

    private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<>();

    private final List<EntityPlayer> loadedEntities = new CopyOnWriteArrayList<>();

    public Block getBlock(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), EMPTY);
    }

    public void setBlock(int x, int y, int z, Block block) {
        blocks.put(List.of(x, y, z), block);
    }

    public void spawnEntity(EntityPlayer entity) {
        loadedEntities.add(entity);
    }

    public List<EntityPlayer> getLoadedEntities() {
        return loadedEntities;
    }

    public Collection<AnimatedEntity> getLoadedTileEntities() {
        return tileEntities.values();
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
