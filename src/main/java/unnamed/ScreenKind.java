package unnamed;

import java.util.function.Supplier;

/**
 * The kinds of client state the client's parts ask for, each served by one module.
 */
public enum ScreenKind {
    /** The player's region: its zone flags and the restricted area's countdown, as the game server sent them. */
    REGION(RegionInfo::new),
    /** The map: the waypoints the game server sent. */
    MAP(MapData::new),
    /** The quick-use menu: its slots as the game server sent them. */
    QUICK_USE(QuickUseState::new),
    /** The outposts: the outpost container the loader set up. */
    OUTPOST(() -> OutpostMod.instance),
    /** The player's group: its members, as the game server sent them. */
    GROUP(ActionHandler::new),
    /** The safe zone: the players still protected after leaving it, as the game server sent them. */
    SAFE_ZONE(SafeZoneModule::new),
    /** The friends: the friend list the game server sent. */
    FRIEND(FriendService::new),
    /** The fast-buy bundles the game server sent, and the trader's station. */
    FAST_BUY(FastBuyScreen::new),
    /** The perks. */
    PERKS(PerksModule::new);

    private final Supplier<ClientModule> source;
    private ClientModule module;

    ScreenKind(Supplier<ClientModule> source) {
        this.source = source;
    }

    /** The kind's module: found on first use, loaded then, and kept. */
    public synchronized ClientModule getModule() {
        if (module == null) {
            module = source.get().getSelf();
            module.onLoad();
        }
        return module;
    }

}
