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

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
