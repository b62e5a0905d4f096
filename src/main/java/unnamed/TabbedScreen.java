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
        mouseDragged(minecraft, mouseX, mouseY);
        draw(mouseX, mouseY, partialTicks);
    }

    /** The screen's own drawing, each frame; drawControls and renderOverlay draw what it holds. */
    public void draw(int mouseX, int mouseY, float partialTicks) {
    }

    /** Called each frame before the screen draws, with the mouse at that point. */
    public void mouseDragged(Minecraft game, int mouseX, int mouseY) {
    }

    /** Opens the screen in this one, laid out at this screen's size; null closes it. */
    public void openScreen(PlayerContext screen) {
        overlay = screen;
        if (screen != null) {
            screen.setWorldAndResolution(minecraft, width, height);
        }
    }

    public void renderOverlay(int mouseX, int mouseY, float partialTicks) {
        if (overlay != null) {
            overlay.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public void init() {
        super.init();
        if (overlay != null) {
            overlay.setWorldAndResolution(minecraft, width, height);
        }
    }

    /** Laid out again at a new size. */
    public void onResize() {
    }

    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        super.resize(minecraft, width, height);
        onResize();
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        if (overlay != null) {
            overlay.mouseReleased(mouseX, mouseY, state);
        }
    }

    /** A turn of the wheel goes to the screen opened in this one too. */
    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        if (overlay != null && org.lwjglx.input.Mouse.getEventDWheel() != 0) {
            overlay.handleMouseInput();
        }
    }

    @Override
    public void updateScreen() {
        if (overlay != null) {
            overlay.updateScreen();
        }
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
        if (overlay != null) {
            overlay.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    public void secondaryAction(ClickEvent button) {
    }
}
