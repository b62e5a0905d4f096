// Stand-in for the game's player entity (host: Minecraft).
package unnamed;

public class EntityPlayer2 extends ChunkPos2 {
}
