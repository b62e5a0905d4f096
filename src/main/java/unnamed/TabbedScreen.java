package unnamed;

/**
 * A screen of the client's PDA: its tab strip at the top, its controls drawn by the screen itself over its background
 * (drawControls), and a right click on a control taken as the control's secondary action.
 */
public class TabbedScreen extends PlayerContext {
    /** The HUD scale the screen was made at. */
    public float scale = HudScale.factor;

    /** The client's textures by file path. */
    public final TextureAtlas textures = minecraft.textureCache;

    /** The screen opened in this one (its tab's content), or null; it gets the screen's input after the screen's own controls. */
    public PlayerContext overlay;

    public TabbedScreen() {
    }

    public TabbedScreen(float scale) {
        this.scale = scale;
    }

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
