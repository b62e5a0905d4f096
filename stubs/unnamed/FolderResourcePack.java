// Stand-in for the mod loader's resource pack of a mod in a folder (host: Forge/FML).
package unnamed;

public class FolderResourcePack {
}
