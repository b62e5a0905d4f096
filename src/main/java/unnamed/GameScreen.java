package unnamed;

/**
 * The client's full-screen base: its controls' clicks go to onClick, drawWidgets draws its controls and
 * drawBackdrop its background; customSize marks a screen that sets its own texture size.
 */
public class GameScreen extends PlayerContext {
    public boolean customSize;

    public void drawBackdrop() {
        drawBackground();
    }

    public void drawWidgets(int mouseX, int mouseY, float partialTicks) {
        super.render(mouseX, mouseY, partialTicks);
    }

    /** The controls are drawn by drawWidgets, over the screen's own drawing. */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
    }
}
