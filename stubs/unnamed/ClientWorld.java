// Stand-in for the game's client world (host: Minecraft): the world the client shows.
package unnamed;

public class ClientWorld extends World {
}
