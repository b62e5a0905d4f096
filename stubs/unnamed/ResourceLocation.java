// Stand-in for the game's resource location (host: Minecraft).
package unnamed;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    /** The part before the colon, or the game's own namespace when there is none. */
    public String getNamespace() {
        int colon = path.indexOf(':');
        return colon < 0 ? "minecraft" : path.substring(0, colon);
    }

    /** The part after the colon. */
    public String getPath() {
        return path.substring(path.indexOf(':') + 1);
    }

    @Override
    public String toString() {
        return path;
    }

    public ResourceLocation(String namespace, String path) {
        this(namespace + ":" + path);
    }

    /** Another name of getNamespace. */
    public String getDomain() {
        return getNamespace();
    }
}
