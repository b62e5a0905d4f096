// Stand-in for the mod loader's folder resource pack (host: Forge/FML): serves a mod's assets from its folder.
package unnamed;

public class FolderResourcePack {
}
