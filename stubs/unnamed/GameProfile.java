// Stand-in for a player's profile (host: Mojang's authlib GameProfile): the player's name.
package unnamed;

public class GameProfile {
    private final String name;

    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
