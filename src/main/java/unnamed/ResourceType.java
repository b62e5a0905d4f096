/*
 * Named handler that loads, saves, checks, deletes and flushes one kind of asset.
 */
package unnamed;

public abstract class ResourceType<T> {

  private final String name;

  public ResourceType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public abstract T load(ResourceEntry resource);

  public abstract void save(ResourceEntry resource, T asset);

  public abstract boolean exists(ResourceEntry resource);

  public abstract void delete(ResourceEntry resource);

  public abstract void flush();

  /**
   * The cast is unchecked because of erasure. In a subclass with a concrete T, a wrong asset type
   * fails with ClassCastException when save is entered.
   */
  public final void saveUnchecked(ResourceEntry resource, Object asset) {
    save(resource, (T) asset);
  }
}
