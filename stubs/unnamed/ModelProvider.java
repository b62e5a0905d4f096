// Stand-in for the game's model-driven entity renderer (host: Minecraft).
package unnamed;

public abstract class ModelProvider extends EntityRendererBase {
    protected ModelBase mainModel;
    protected float shadowSize;

    public ModelProvider(ModelBase model, float shadowSize) {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }
}
