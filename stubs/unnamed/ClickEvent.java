// Stand-in for the game's GUI button (host: Minecraft).
package unnamed;

public class ClickEvent {
}
