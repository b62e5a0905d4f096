// Stand-in for the game's player abilities (host: Minecraft).
package unnamed;

public class PlayerCapabilities {
    public boolean isCreativeMode;
}
