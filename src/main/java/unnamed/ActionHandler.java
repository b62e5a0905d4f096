package unnamed;

/** The player's group (squad), as the game server last sent it; null when in none. */
public class ActionHandler implements ClientModule {
    private GroupInfo group;

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }

    /** Invites the named player into the group; the game server's answer goes to the callback. */
    public void invite(String name, java.util.function.Consumer<NbtCompound> callback) {
        GameClient.network.send(new GroupInvitePacket(name)).onResponse(callback);
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
