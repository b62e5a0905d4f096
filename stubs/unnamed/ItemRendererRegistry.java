// Stand-in for the mod loader's registry of custom item renderers (host: Forge) and the game's use of it: an item
// drawn in a view goes to the renderer registered for it, when that renderer takes the view.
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

    public static void renderItem(ItemStack2 stack, DisplayContext.Mode mode) {
        DisplayContext renderer = getRenderer(stack, mode);
        if (renderer != null) {
            renderer.renderItem(mode, stack);
            renderer.renderItemExtra(mode, stack);
        }
    }

    /** The renderer of the stack's item when it takes the view, else null. */
    public static DisplayContext getRenderer(ItemStack2 stack, DisplayContext.Mode mode) {
        DisplayContext renderer = renderers.get(stack.getItem());
        return renderer != null && renderer.shouldUseRenderer(stack, mode) ? renderer : null;
    }
}
