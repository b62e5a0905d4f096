// Stand-in for the game's model-driven entity renderer (host: Minecraft).
package unnamed;

public abstract class ModelProvider extends EntityRendererBase {
    protected ModelBase mainModel;
    protected float shadowSize;

    public ModelProvider(ModelBase model, float shadowSize) {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    /** Runs the model for the entity at its age; the renderer stand-in draws nothing. */
    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        mainModel.render(entity, 0.0F, 0.0F, entity.ticksExisted + partialTicks, 0.0F, 0.0F, 0.0625F);
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
