// Stand-in for the client's connection to the game server (host: Minecraft).
package unnamed;

public class NetworkManager {
    public boolean connected;
}
