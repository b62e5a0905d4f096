// Stand-in for the engine's block (host: Minecraft): its material; the registry holds blocks by id.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Block {
    public static final Registry registry = new Registry();

    public Block(EnumPose material) {
        this.material = material;
    }

    public EnumPose getMaterial() {
        return material;
    }

    public int getRenderType() {
        return 0;
    }

    /** Whether an entity may walk through the block: any block whose material is neither solid nor lava. */
    public boolean isPassable(IBlockAccess world, int x, int y, int z) {
        return !material.isSolid() && material != EnumPose.LAVA;
    }

    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        return material == EnumPose.AIR;
    }

    public static int getId(Block block) {
        return registry.getId(block);
    }

    /** Stand-in for the game's block registry: blocks by numeric id, in id order. */
    public static class Registry implements Iterable<Block> {
        private final Map<Integer, Block> byId = new LinkedHashMap<>();

        public void register(int id, Block block) {
            byId.put(id, block);
        }

        public Block byId(int id) {
            return byId.get(id);
        }

        /** The block's id, or -1 when it is not registered. */
        public int getId(Block block) {
            for (Map.Entry<Integer, Block> entry : byId.entrySet()) {
                if (entry.getValue() == block) return entry.getKey();
            }
            return -1;
        }

        @Override
        public Iterator<Block> iterator() {
            return byId.values().iterator();
        }
    }

    private EnumPose material;
}
