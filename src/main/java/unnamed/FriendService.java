package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The player's friends, the other players online and the friend requests to the player, as the game server last sent them. */
public class FriendService implements ClientModule {
    private final List<String> friendNames = new ArrayList<>();
    private final List<PlayerInfo> onlinePlayers = new ArrayList<>();
    private final List<PlayerInfo> requests = new ArrayList<>();

    public List<String> getFriendNames() {
        return friendNames;
    }

    public List<PlayerInfo> getOnlinePlayers() {
        return onlinePlayers;
    }

    public List<PlayerInfo> getRequests() {
        return requests;
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
