// Stand-in for the game's entity renderer base (host: Minecraft).
package unnamed;

public abstract class EntityRendererBase {
    public abstract void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float pitch);

    public abstract void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float pitch);

    public abstract ResourceLocation getEntityTexture(EntityPlayer entity);
}
