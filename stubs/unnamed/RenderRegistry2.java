// Stand-in for the game's renderer registry (host: Minecraft/Forge).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderRegistry2 {
    public static final Map<Class<?>, EntityRendererBase> ENTITY_RENDERERS = new HashMap<>();

    public static void register(Class<? extends EntityPlayer> type, EntityRendererBase renderer) {
        ENTITY_RENDERERS.put(type, renderer);
    }

    /** Renders the entity at its position with the renderer registered for its class, if any, then its second pass. */
    public static void render(EntityPlayer entity, float partialTicks) {
        EntityRendererBase renderer = ENTITY_RENDERERS.get(entity.getClass());
        if (renderer != null) renderer.doRender(entity, entity.posX, entity.posY, entity.posZ, 0.0F, partialTicks);
        if (renderer != null) renderer.doRenderExtras(entity, entity.posX, entity.posY, entity.posZ, 0.0F, partialTicks);
    }
}
