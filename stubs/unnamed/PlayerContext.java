// Stand-in for the game's GUI screen (host: Minecraft).
package unnamed;

public class PlayerContext {
}
