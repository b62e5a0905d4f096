package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The players the game server told the client of, by name: a newer profile of a name replaces the older. */
public class ProfileRegistry {
    public static final ProfileRegistry instance = new ProfileRegistry();

    private final Map<String, PlayerInfo> byName = new ConcurrentHashMap<>();

    public void add(PlayerInfo profile) {
        byName.put(profile.getName(), profile);
    }

    public PlayerInfo get(String name) {
        return byName.get(name);
    }
}
