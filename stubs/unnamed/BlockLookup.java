// Stand-in for the engine's block-of-item lookup (host: Minecraft).
package unnamed;

public class BlockLookup {
    /** The block an item stack places. */
    public static Block getBlock(ItemStack2 stack) {
        return Block.getBlockFromItem(stack.getItem());
    }

    /** The name a stack's item is registered under in the game registry. */
    public static String getKey(ItemStack2 stack) {
        return Registry.getItemName(stack.getItem());
    }
}
