package unnamed;

/** Invites the named player into the player's group. */
public class GroupInvitePacket extends NamedRequest {
    public GroupInvitePacket() {
        this("");
    }

    public GroupInvitePacket(String name) {
        super(name);
    }
}
