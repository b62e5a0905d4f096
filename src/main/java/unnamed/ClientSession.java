package unnamed;

/** The client's session with the game server: the player it plays is the one whose data the client holds. */
public class ClientSession {
    public PlayerData getPlayer() {
        return GameClient.instance.getPlayerData();
    }
}
