// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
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
        if (tileEntity != null) tileEntity.setPosition(this, x, y, z);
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

    private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<>();

    /** The block at a position: air where none was set. */
    public Block getBlock(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Blocks.AIR);
    }

    public void setBlock(int x, int y, int z, Block block) {
        blocks.put(List.of(x, y, z), block);
    }

    /** The collision boxes of the set blocks, other than air, that intersect the box. */
    public List<BoundingBox> getCollidingBoxes(BoundingBox box) {
        List<BoundingBox> boxes = new ArrayList<>();
        blocks.forEach((pos, block) -> {
            BoundingBox b = block == Blocks.AIR ? null : block.getCollisionBox(this, pos.get(0), pos.get(1), pos.get(2));
            if (b != null && b.maxX > box.minX && b.minX < box.maxX && b.maxY > box.minY && b.minY < box.maxY && b.maxZ > box.minZ && b.minZ < box.maxZ) boxes.add(b);
        });
        return boxes;
    }

    public Collection<AnimatedEntity> getLoadedTileEntities() {
        return tileEntities.values();
    }
}
