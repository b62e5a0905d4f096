// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class World {
    /** What an unset position holds: a block that hides nothing. */
    private static final Block EMPTY = new Block() {
        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    };

    private final Map<String, Block> blocks = new ConcurrentHashMap<>();

    private final List<EntityPlayer> loadedEntities = new CopyOnWriteArrayList<>();

    private final List<AnimatedEntity> loadedTileEntities = new CopyOnWriteArrayList<>();

    public Block getBlock(int x, int y, int z) {
        return blocks.getOrDefault(x + "," + y + "," + z, EMPTY);
    }

    public void setBlock(int x, int y, int z, Block block) {
        blocks.put(x + "," + y + "," + z, block);
    }

    public void spawnEntity(EntityPlayer entity) {
        loadedEntities.add(entity);
    }

    public List<EntityPlayer> getLoadedEntities() {
        return loadedEntities;
    }

    public void setTileEntity(int x, int y, int z, AnimatedEntity tile) {
        tile.xCoord = x;
        tile.yCoord = y;
        tile.zCoord = z;
        loadedTileEntities.add(tile);
    }

    public List<AnimatedEntity> getLoadedTileEntities() {
        return loadedTileEntities;
    }
}
