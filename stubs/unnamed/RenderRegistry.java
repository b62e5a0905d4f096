// Stand-in for the mod loader's rendering registry (host: Forge/FML): block rendering handlers by render type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderRegistry {
    private static final Map<Integer, CustomBlockRenderer> blockRenderers = new HashMap<>();

    public static void registerBlockHandler(int renderType, CustomBlockRenderer renderer) {
        blockRenderers.put(renderType, renderer);
    }

    public static CustomBlockRenderer getRenderer(int renderType) {
        return blockRenderers.get(renderType);
    }

    private static int nextRenderId = 42;

    /** A render type no block uses yet, for a new block handler. */
    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }
}
