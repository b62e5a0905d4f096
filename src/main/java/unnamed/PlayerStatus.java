package unnamed;

/** The client player's own state: whether it aims. */
public class PlayerStatus {
    public boolean aiming;

    /** Whether the game server has sent what the client needs for the player to act. */
    public boolean ready = true;
}
