// Stand-in for the game's settings (host: Minecraft).
package unnamed;

public class GameSettings {
    /** The options the settings screens show. */
    public enum GameOption {
    }
}
