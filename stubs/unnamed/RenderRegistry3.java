// Stand-in for the game's entity render manager (host: Minecraft): the camera's view angles.
package unnamed;

public class RenderRegistry3 {
    public static final RenderRegistry3 instance = new RenderRegistry3();

    public float viewYaw;
    public float viewPitch;

    /** The entity the camera follows. */
    public EntityPlayer viewEntity;

    /** The renderer registered for the class or, failing that, its nearest superclass. */
    public EntityRendererBase getRenderer(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            EntityRendererBase renderer = RenderRegistry2.ENTITY_RENDERERS.get(c);
            if (renderer != null) return renderer;
        }
        return null;
    }

    public EntityRendererBase getRenderer(EntityPlayer entity) {
        return getRenderer(entity.getClass());
    }

    public EntityRendererBase get(EntityPlayer entity) {
        return getRenderer(entity);
    }

    public EntityRendererBase getRendererByClass(Class<?> type) {
        return getRenderer(type);
    }

    /** Draws the entity at the position with its renderer, then the renderer's second pass. */
    public void renderEntity(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        EntityRendererBase renderer = getRenderer(entity);
        if (renderer != null) renderer.doRender(entity, x, y, z, yaw, partialTicks);
        if (renderer != null) renderer.doRenderExtras(entity, x, y, z, yaw, partialTicks);
    }

    /** The world drawn and the entity the camera follows, taken before a frame (or a screen's preview) is drawn. */
    public World world;

    public void cacheRenderInfo(World world, TextureManager textures, FontRenderer font, EntityPlayer viewEntity, EntityPlayer pointedEntity, GameSettings settings, float partialTicks) {
        this.world = world;
        this.viewEntity = viewEntity;
    }
}
