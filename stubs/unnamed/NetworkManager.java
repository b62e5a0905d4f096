// Stand-in for the client's network connection to the game server (host: Minecraft).
package unnamed;

public class NetworkManager {
}
