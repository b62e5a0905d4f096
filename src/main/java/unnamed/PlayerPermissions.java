package unnamed;

/** What the game server lets the player do. */
public class PlayerPermissions {
    /** Whether a click on a map station takes the player there. */
    public boolean canTeleport;
}
