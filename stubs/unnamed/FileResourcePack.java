// Stand-in for the mod loader's file resource pack (host: Forge/FML): serves a mod's assets from its jar.
package unnamed;

public class FileResourcePack {
}
