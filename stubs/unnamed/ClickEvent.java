// Stand-in for the game's GUI button (host: Minecraft).
package unnamed;

public class ClickEvent {
    public int id;

    /** Draws the button: drawButton draws nothing. */
    public void render(Minecraft mc, int mouseX, int mouseY) {
        drawButton(mouseX, mouseY);
    }

    public void drawButton(int mouseX, int mouseY) {
    }

    /** True when a press at the cursor clicks this button. */
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return false;
    }
}
