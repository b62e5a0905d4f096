// Stand-in for the game's inventory container (host: Minecraft).
package unnamed;

public class Container {
}
