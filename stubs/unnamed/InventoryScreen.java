// Stand-in for the game's player inventory screen (host: Minecraft).
package unnamed;

public class InventoryScreen extends PlayerContext {
}
