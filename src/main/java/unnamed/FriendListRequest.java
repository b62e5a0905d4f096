package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.util.List;

/**
 * Asks the game server for the friend list; its reply fills the friend service: the friends' names, the other players
 * online, then the players asking to be friends, each a count and the names. A request new since the last reply adds a
 * friend request notice.
 */
public class FriendListRequest implements WritablePacket<FriendService> {
    private final FriendService friends = (FriendService) ScreenKind.FRIEND.getModule();

    @Override
    public void write(ByteBufOutputStream stream) {
    }

    @Override
    public void read(NbtReader reader) throws IOException {
        friends.getFriendNames().clear();
        for (int count = reader.readInt(); count > 0; count--) {
            friends.getFriendNames().add(reader.readUTF());
        }
        readPlayers(reader, friends.getOnlinePlayers());
        List<String> known = friends.getRequests().stream().map(PlayerInfo::getName).toList();
        readPlayers(reader, friends.getRequests());
        friends.getRequests().stream().filter(request -> !known.contains(request.getName()))
                .forEach(request -> GameClient.getNotificationOverlay().addNotification(new FriendRequestNotification(request.getName())));
    }

    private static void readPlayers(NbtReader reader, List<PlayerInfo> players) throws IOException {
        players.clear();
        for (int count = reader.readInt(); count > 0; count--) {
            players.add(new PlayerInfo(reader.readUTF()));
        }
    }

    @Override
    public FriendService getPayload() {
        return friends;
    }
}
