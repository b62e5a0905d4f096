// Stand-in for the game's login session (host: Minecraft).
package unnamed;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The player's profile: its name. */
    public GameProfile getProfile() {
        return new GameProfile(username);
    }

    /** How many times the session was saved (the game saves it as the player leaves). */
    public int saves;

    public void save() {
        saves++;
    }
}
