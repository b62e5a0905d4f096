// Stand-in for the game server's player (host: Minecraft).
package unnamed;

public class LightChunk extends EntityPlayer2 {
}
