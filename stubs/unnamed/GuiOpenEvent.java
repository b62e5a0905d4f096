// Stand-in for the game's screen-open event (host: Forge): a handler may put another screen in its place.
package unnamed;

public class GuiOpenEvent {
    public PlayerContext screen;

    public GuiOpenEvent(PlayerContext screen) {
        this.screen = screen;
    }
}
