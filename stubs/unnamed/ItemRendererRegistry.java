// Stand-in for the mod loader's registry of custom item renderers (host: Forge) and the game's use of it: an item
// drawn in a view goes to the renderer registered for it, when that renderer takes the view; a block's item in a
// screen without one goes to its block's inventory renderer.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemRendererRegistry {
    private static final Map<ItemBase, DisplayContext> renderers = new HashMap<>();

    public static void register(ItemBase item, DisplayContext renderer) {
        renderers.put(item, renderer);
    }

    public static DisplayContext getRenderer(ItemBase item) {
        return renderers.get(item);
    }

    /**
     * Draws the stack with its renderer for the view, handing it the view's data (the block renderer and the entity); a
     * block's item in the inventory view with no renderer of its own goes to its block's inventory renderer, when the
     * block's render type draws it as a full 3D block.
     */
    public static void renderItem(ItemStack2 stack, DisplayContext.Mode mode, Object... data) {
        DisplayContext renderer = getRenderer(stack, mode);
        if (renderer != null) {
            renderer.renderItem(mode, stack, data);
            renderer.renderItemExtra(mode, stack, data);
        } else if (mode == DisplayContext.Mode.INVENTORY) {
            Block block = BlockLookup.getBlock(stack);
            if (block != null && RenderLog.isRenderPassEnabled(block.getRenderTypeId())) RenderLog.renderBlock(new BlockRenderContext(), block, stack.getDamage(), block.getRenderTypeId());
        }
    }

    /** The renderer of the stack's item when it takes the view, else null. */
    public static DisplayContext getRenderer(ItemStack2 stack, DisplayContext.Mode mode) {
        DisplayContext renderer = renderers.get(stack.getItem());
        return renderer != null && renderer.shouldUseRenderer(stack, mode) ? renderer : null;
    }
}
