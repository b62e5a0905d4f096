// Stand-in for the game's item (host: Minecraft).
package unnamed;

public class ItemBase {
}
