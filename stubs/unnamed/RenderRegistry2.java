// Stand-in for the game's renderer registry (host: Minecraft/Forge).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderRegistry2 {
    public static final Map<Class<?>, EntityRendererBase> ENTITY_RENDERERS = new HashMap<>();

    public static void register(Class<? extends EntityPlayer> type, EntityRendererBase renderer) {
        ENTITY_RENDERERS.put(type, renderer);
    }
}
