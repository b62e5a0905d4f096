package unnamed;

/** A member of the player's group: where they are, where they look, whether the map shows them, and their health in percent. */
public record GroupMember(String getName, int getX, int getZ, float getYaw, boolean isVisible, float getHealth) {
}
