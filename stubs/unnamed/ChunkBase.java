// Stand-in for the game's chunk renderer base (host: Minecraft).
package unnamed;

public class ChunkBase {
}
