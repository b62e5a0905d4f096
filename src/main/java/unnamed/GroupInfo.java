package unnamed;

import java.util.List;

/** A group of players and its members. */
public record GroupInfo(List<GroupMember> getMembers) {
}
