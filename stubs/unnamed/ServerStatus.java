// Stand-in for the game's data of the server it plays on (host: Minecraft): its player count, as a test sets it.
package unnamed;

public class ServerStatus {
    public int playerCount;

    public int getPlayerCount() {
        return playerCount;
    }

    public int getTotalPlayers() {
        return getPlayerCount();
    }
}
