// Stand-in for the game's title screen (host: Minecraft), shown once the player leaves the game server.
package unnamed;

public class MainMenuScreen extends PlayerContext {
}
