// Stand-in for the game's inventory slot (host: Minecraft).
package unnamed;

public class Slot {
}
