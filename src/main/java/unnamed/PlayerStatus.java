package unnamed;

/** The client player's own state: whether it aims. */
public class PlayerStatus {
    public boolean aiming;
}
