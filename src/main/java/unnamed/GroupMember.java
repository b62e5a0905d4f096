package unnamed;

/** A member of the player's group: where they are, where they look, and whether the map shows them. */
public record GroupMember(String getName, int getX, int getZ, float getYaw, boolean isVisible) {
}
