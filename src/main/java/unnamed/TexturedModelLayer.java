/*
 * Renders an entity with a given model and shadow size, always using the one texture given at
 * construction.
 */
package unnamed;

public class TexturedModelLayer extends ModelProvider
{
    ResourceLocation texture;

    public TexturedModelLayer(ModelBase model, float shadowSize, ResourceLocation texture)
    {
        super(model, shadowSize);
        this.texture = texture;
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity)
    {
        // Returns the same location for every entity, whatever is passed in.
        return texture;
    }
}
