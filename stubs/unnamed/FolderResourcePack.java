// Stand-in for the mod loader's resource pack over an unpacked folder (host: Forge/FML).
package unnamed;

public class FolderResourcePack {
}
