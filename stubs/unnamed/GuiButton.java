// Stand-in for the game's option button (host: Minecraft with its options mod): a button that keeps the option it sets.
package unnamed;

public class GuiButton extends ClickEvent {
    private final GameSettings.GameOption option;

    public GuiButton(int id, int x, int y, String text) {
        super(id, x, y, text);
        this.option = null;
    }

    public GuiButton(int id, int x, int y, GameSettings.GameOption option, String text) {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public GameSettings.GameOption getOption() {
        return option;
    }
}
