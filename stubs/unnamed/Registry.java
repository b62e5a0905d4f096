// Stand-in for the mod loader's game registry (host: Forge/FML): keeps the blocks, items and tile entity classes by name,
// and numbers each block and item as it is registered with the first free id, as the game's registry does.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    private static final Map<String, Block> blocks = new HashMap<>();
    private static final Map<String, ItemBase> items = new HashMap<>();
    private static final Map<String, Class<?>> tileEntities = new HashMap<>();

    /** Numbers the block with the first free block id and gives it its item block, as the game's registry does. */
    public static void register(Block block, String name) {
        blocks.put(name, block);
        if (Block.getId(block) < 0) Block.registry.add(block);
        if (!(block.asItem() instanceof ModelItemBase)) new ModelItemBase(block);
        block.registerIcons(BlockAtlas.blocks);
    }

    /** The first id the game's registry gives a mod's item. */
    private static final int FIRST_ITEM_ID = 4096;

    public static void register(ItemBase item, String name) {
        items.put(name, item);
        int id = FIRST_ITEM_ID;
        while (ItemBase.byId(id) != null) id++;
        if (ItemBase.getId(item) < 0) ItemBase.register(id, item);
    }

    public static void register(Class<?> tileEntity, String name) {
        tileEntities.put(name, tileEntity);
    }

    public static Block findBlock(String name) {
        return blocks.get(name);
    }

    public static ItemBase findItem(String name) {
        return items.get(name);
    }

    public static Class<?> findTileEntity(String name) {
        return tileEntities.get(name);
    }

    /** The name an item is registered under, or null. */
    public static String getItemName(ItemBase item) {
        for (Map.Entry<String, ItemBase> entry : items.entrySet()) {
            if (entry.getValue() == item) return entry.getKey();
        }
        return null;
    }

    /** A stack of one of the item under its full name (the mod's id, a colon, its name); null for a name not registered. */
    public static ItemStack2 findItemStack(String fullName) {
        ItemBase item = findItem(fullName.substring(fullName.indexOf(':') + 1));
        return item == null ? null : new ItemStack2(item);
    }
}
