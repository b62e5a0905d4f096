/*
 * Static helpers that pass each call straight to the given ModelProvider, returning its main
 * model, layer, pass, scaling and shadow strength, and keeping no state of their own.
 */
package unnamed;

/** Runs another entity's renderer's steps for the NPC drawn as that entity. */
public class ModelRenderer {
    /** The renderer's main model. */
    public static ModelBase create(ModelProvider renderer) {
        return renderer.mainModel;
    }

    public static void renderLayer(ChunkPos2 entity, float partialTicks, ModelProvider renderer) {
        renderer.renderModelLayer(entity, partialTicks);
    }

    public static int getPass(ChunkPos2 entity, int pass, float partialTicks, ModelProvider renderer) {
        return renderer.getModelPass(entity, pass, partialTicks);
    }

    public static void render(ChunkPos2 entity, float partialTicks, ModelProvider renderer) {
        // Despite its name, this only runs the provider's scaling step.
        renderer.scaleEntity(entity, partialTicks);
    }

    public static float getOffset(ChunkPos2 entity, float partialTicks, ModelProvider renderer) {
        // The returned offset is the provider's shadow strength.
        return renderer.getShadowStrength(entity, partialTicks);
    }
}
