// Stand-in for the game world (host: Minecraft).
package unnamed;

public class World {
}
