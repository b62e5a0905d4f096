// Stand-in for the game server's world (host: Minecraft).
package unnamed;

public class ServerWorld extends World {
}
