// Stand-in for the mod loader's client registry of tile entity renderers (host: Forge/FML).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntityRegistry {
    private static final Map<Class<?>, TileEntityRenderer> renderers = new HashMap<>();

    public static void register(Class<? extends AnimatedEntity> tileEntity, TileEntityRenderer renderer) {
        renderers.put(tileEntity, renderer);
    }

    public static TileEntityRenderer getRenderer(Class<? extends AnimatedEntity> tileEntity) {
        return renderers.get(tileEntity);
    }
}
