package unnamed;

/**
 * The client's state: created once by the client's main mod, it holds what the client knows of the game server's world.
 */
public class GameClient {
    public static GameClient instance;

    /** The client's network to the game server. */
    public static ClientNetwork network;

    /** The creative inventory tabs the client's items and blocks go in. */
    public static final CreativeTab mainTab = new CreativeTab("metro");
    public static final CreativeTab defaultTab = new CreativeTab("metroDefault");
    public static final CreativeTab miscCategory = new CreativeTab("metroMisc");
    public static final CreativeTab equipmentCategory = new CreativeTab("metroEquipment");
    public static final CreativeTab suppliesCategory = new CreativeTab("metroSupplies");
    public static final CreativeTab questCategory = new CreativeTab("metroQuest");

    public GameClient() {
        instance = this;
        network = new ClientNetwork();
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** The client's connection to the game server: its network. */
    public ClientNetwork getConnection() {
        return network;
    }

    public ClientNetwork getNetwork() {
        return network;
    }

    /** What the game server tells the client of its own player. */
    private final PlayerData playerData = new PlayerData();

    public PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * Whether the client is in edit mode: a creative player then sees and hits the world's hidden marker blocks. It is
     * the builders' view of hidden blocks that key 6 toggles for a creative player (CollideRenderer.showBounds).
     */
    public static boolean isEditMode() {
        return CollideRenderer.showBounds;
    }

    /** The id of the client's session with the game server, as the server gave it at login. */
    public static String sessionId;

    /** The bus the client posts its own events on (the game's). */
    public cpw.mods.fml.common.eventhandler.EventBus getEventBus() {
        return EventBusProvider.bus;
    }

    /** The player's money and the items it holds, as the game server last sent them. */
    private final Wallet wallet = new Wallet();

    public Wallet getWallet() {
        return wallet;
    }

    /** The HUD's notices: the stack of notifications and the popup above them. */
    private static final NotificationManager notificationOverlay = new NotificationManager();

    public static NotificationManager getNotificationOverlay() {
        return notificationOverlay;
    }

    /** The HUD's widgets, which the game's overlay events reach; ClientMod creates it at init. */
    public static WidgetManager widgets;

    /** The client's session with the game server: its player's data. */
    public static final ClientSession session = new ClientSession();

    /** The game server's last answer time, in milliseconds. */
    public static int ping;
}
