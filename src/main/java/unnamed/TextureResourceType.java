/*
 * Texture asset type named "dds" that hands each operation the entry's path through ModelUtil.
 */
package unnamed;

public class TextureResourceType extends ResourceType<ModelPart2> {

  public TextureResourceType() {
    super("dds");
  }

  @Override
  public ModelPart2 load(ResourceEntry resource) {
    return ModelUtil.loadTexture(resource.getPath());
  }

  @Override
  public void save(ResourceEntry resource, ModelPart2 asset) {
    // Saving also passes the entry itself and a TextureFile built from the same path.
    ModelUtil.saveTexture(asset, resource, new TextureFile(resource.getPath()));
  }

  @Override
  public boolean exists(ResourceEntry resource) {
    // A texture exists when ModelUtil finds one for the path, that is, when the lookup returns
    // non-null.
    return ModelUtil.findTexture(resource.getPath()) != null;
  }

  @Override
  public void delete(ResourceEntry resource) {
    ModelUtil.deleteTexture(resource.getPath());
  }

  @Override
  public void flush() {
    ModelUtil.flushTextures();
  }
}
