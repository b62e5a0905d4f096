package unnamed;

/**
 * A screen of the client's PDA: its tab strip at the top, its controls drawn by the screen itself over its background
 * (drawControls), and a right click on a control taken as the control's secondary action.
 */
public class TabbedScreen extends PlayerContext {
    /** The controls are not drawn before the screen's background: drawControls draws them. */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawTabs(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.drawRect(0, 0, width, HudScale.scale(60), ColorPalette.PANEL_BACKGROUND, 1.0F);
    }

    public void drawControls(int mouseX, int mouseY, float partialTicks) {
        for (ClickEvent button : buttons) {
            button.drawButton(minecraft, mouseX, mouseY);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 1) {
            for (ClickEvent button : buttons) {
                if (button.mousePressed(minecraft, mouseX, mouseY)) {
                    secondaryAction(button);
                }
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    public void secondaryAction(ClickEvent button) {
    }
}
