package unnamed;

/** The clan the client's player is in, as the game server last sent it; null when in none. */
public class ClanManager {
    public static final ClanManager INSTANCE = new ClanManager();

    private Soldier currentClan;

    public Soldier getCurrentClan() {
        return currentClan;
    }

    public void setCurrentClan(Soldier clan) {
        this.currentClan = clan;
    }

    /** The player left the clan. */
    public void clearCurrentClan() {
        currentClan = null;
    }

    /** Asks the game server for the clan; when it answers, its clan is the current one and the callback runs. */
    public void refreshCurrentClan(Runnable callback) {
        GameClient.network.send(new ClanRequestPacket()).onResponse(clan -> {
            setCurrentClan(clan);
            callback.run();
        });
    }
}
