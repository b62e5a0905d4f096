// Stand-in for the engine's block (host: Minecraft). It keeps the render type and pass that the renderers read back;
// the registry holds the blocks by id (air at 0), as the game registers them at start.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Block {
    public static final Registry registry = new Registry();

    static {
        registry.register(0, new Block(EnumPose.AIR));
    }

    public Block(EnumPose material) {
        this.material = material;
    }

    public EnumPose getMaterial() {
        return material;
    }

    public int getRenderType() {
        return 0;
    }
    public int renderPass;

    public int getRenderPass() {
        return renderPass;
    }

    public boolean canRenderInPass(int pass) {
        return pass == getRenderPass();
    }

    public boolean hasTileEntity(int metadata) {
        return false;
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

    private final EnumPose material;
}
