package unnamed;

import java.util.List;

/** A group of players and its members. */
public record GroupInfo(List<GroupMember> getMembers) {
    /** The group's leader: the game server lists it first. */
    public GroupMember getLeader() {
        return getMembers.isEmpty() ? null : getMembers.get(0);
    }

}
