// Stand-in for the game's player (host: Minecraft).
package unnamed;

public class EntityPlayer2 extends ChunkPos2 {
}
