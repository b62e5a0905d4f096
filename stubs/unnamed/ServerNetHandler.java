// Stand-in for the game server's handler of one player's connection (host: Minecraft).
package unnamed;

public class ServerNetHandler {
    public final LightChunk player;

    public ServerNetHandler(LightChunk player) {
        this.player = player;
    }
}
