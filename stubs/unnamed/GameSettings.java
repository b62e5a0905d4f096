// Stand-in for the game's settings (host: Minecraft).
package unnamed;

public class GameSettings {
    public int renderDistance = 8;
    public boolean grayscale;
    /** The options the settings screens show. */
    public enum GameOption {
    }
}
