// Stand-in for the mod loader's resource pack of a mod in a jar (host: Forge/FML).
package unnamed;

public class FileResourcePack {
}
