package unnamed;

/** Declines the named player's friend request, or drops a friend. */
public class DeclineRequestPacket extends NamedRequest {
    public DeclineRequestPacket() {
        this("");
    }

    public DeclineRequestPacket(String name) {
        super(name);
    }
}
