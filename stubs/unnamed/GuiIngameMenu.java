// Stand-in for the game's pause menu (host: Minecraft): Esc with no screen open shows it (Minecraft.displayInGameMenu).
package unnamed;

public class GuiIngameMenu extends PlayerContext {
}
