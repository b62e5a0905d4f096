// Stand-in for the game's chat screen (host: Minecraft).
package unnamed;

public class EditorScreen extends PlayerContext {
}
