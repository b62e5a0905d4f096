// Stand-in for the game's region file cache (host: Minecraft): the region of a chunk is region/r.X.Z.mca in the
// directory given, X and Z being the chunk coordinates divided by 32.
package unnamed;

import java.io.File;

public class RegionFileCache {
    public static MetroRegion getRegion(File directory, int chunkX, int chunkZ) {
        return new MetroRegion(new File(directory, "region/r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca"));
    }
}
