package unnamed;

/** The client's session with the game server: the player it plays is the one whose data the client holds. */
public class ClientSession {
    public PlayerData getPlayer() {
        return GameClient.instance.getPlayerData();
    }

    private final QuestState quests = new QuestState();

    /** The player's quests, as the game server last sent them. */
    public QuestState getQuests() {
        return quests;
    }
}
