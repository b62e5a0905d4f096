// Stand-in for the mod loader's resource pack over a jar (host: Forge/FML).
package unnamed;

public class FileResourcePack {
}
