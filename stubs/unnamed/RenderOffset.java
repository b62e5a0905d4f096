// Stand-in for the game's tile entity renderer dispatcher (host: Minecraft): the special renderers by tile entity class.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RenderOffset {
    public static RenderOffset instance = new RenderOffset();
    public final Map<Class<?>, Object> renderers = new ConcurrentHashMap<>();

    public boolean hasRenderer(AnimatedEntity entity) {
        return entity != null && renderers.containsKey(entity.getClass());
    }

    /** The camera's position this frame, which tile entities and world overlays are drawn relative to. */
    public static double offsetX;

    public static double offsetY;

    public static double offsetZ;
}
