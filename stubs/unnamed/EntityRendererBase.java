// Stand-in for the game's entity renderer base (host: Minecraft).
package unnamed;

public abstract class EntityRendererBase {
    public abstract void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float pitch);

    public abstract void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float pitch);

    public abstract ResourceLocation getEntityTexture(EntityPlayer entity);

    /** The render manager: the camera's view angles. */
    public RenderRegistry3 renderView = RenderRegistry3.instance;

    /** Set by a renderer while it draws in the player's hand. */
    public boolean inHand;

    /** The name tag pass over the entity. */
    public void renderLabel(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    /** The debug box pass round the entity. */
    public void renderDebug(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    public void setRenderManager(RenderRegistry3 renderManager) {
        renderView = renderManager;
    }

    /** The living entity's held item (its equipment slot 0), drawn by its item's renderer for the equipped view. */
    public void renderHeldItem(ChunkPos2 entity) {
        if (entity.getHeldItem() != null) ItemRendererRegistry.renderItem(entity.getHeldItem(), DisplayContext.Mode.EQUIPPED, new BlockRenderContext(), entity);
    }

    /** Binds the texture the entity is drawn with. */
    public void bindTexture(ResourceLocation location) {
        TextureManager.bind(location);
    }
}
