// Stand-in for the engine's block (host: Minecraft). It keeps the bounds, render type and pass, light, colour and icon
// that the renderers read back; the registry holds the game's own blocks by id, as the game registers them at start.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Block {
    public static final Registry registry = new Registry();
    private static final Map<ItemBase, Block> blocksByItem = new HashMap<>();

    static {
        registry.register(2, new Block());
        registry.register(18, new BlockLeaves());
    }

    public double minX;
    public double minY;
    public double minZ;
    public double maxX = 1.0D;
    public double maxY = 1.0D;
    public double maxZ = 1.0D;
    public int renderType;
    public int renderPass;
    public int lightValue;
    public float aoLightValue = 1.0F;
    public int renderColor = 0xFFFFFF;
    public RenderEffect icon;
    private final ItemBase item = new ItemBase();

    public Block() {
        blocksByItem.put(item, this);
    }

    public static int getId(Block block) {
        return registry.getId(block);
    }

    public static Block getBlockFromItem(ItemBase item) {
        return blocksByItem.get(item);
    }

    /** The item that places this block. */
    public ItemBase asItem() {
        return item;
    }

    public int getRenderTypeId() {
        return renderType;
    }

    public int getRenderPass() {
        return renderPass;
    }

    public void setBoundsForItemRender() {
    }

    public int getRenderColor(int meta) {
        return renderColor;
    }

    public RenderEffect getIcon(int side, int meta) {
        return icon;
    }

    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        return lightValue;
    }

    public float getAoLightValue() {
        return aoLightValue;
    }

    /** The packed sky and block light at a position, as the world gives it for this block's own light. */
    public int getMixedBrightness(IBlockAccess world, int x, int y, int z) {
        return world.getLightBrightnessForSkyBlocks(x, y, z, getLightValue(world, x, y, z));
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
}
