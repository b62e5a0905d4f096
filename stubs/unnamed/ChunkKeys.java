// Stand-in for the game's chunk coordinate pair (host: Minecraft): packs chunk X and Z into one long key.
package unnamed;

public class ChunkKeys {
    public static long pack(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }
}
