// Stand-in for the game's GUI screen (host: Minecraft): the base of the client's screens.
package unnamed;

public class PlayerContext {
}
