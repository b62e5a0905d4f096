// Stand-in for the mod loader's resource pack of a mod folder (host: Forge/FML).
package unnamed;

public class FolderResourcePack {
}
