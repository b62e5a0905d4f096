package unnamed;

/** Named by the accessor and profile interfaces; it declares nothing of its own. */
public interface ResourceEntry {

    String getPath();
}
