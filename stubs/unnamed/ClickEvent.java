// Stand-in for the game's GUI button (host: Minecraft).
package unnamed;

public class ClickEvent extends GuiBase {
    public int id;

    /** Draws the button: drawButton draws nothing. */
    public void render(Minecraft mc, int mouseX, int mouseY) {
        drawButton(mc, mouseX, mouseY);
    }

    public void drawButton(int mouseX, int mouseY) {
    }

    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;

    protected ClickEvent() {
    }

    public ClickEvent(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public ClickEvent(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    /** True when the press at this point is on the enabled, visible button. */
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    /** Draws the button; as the game's button does, it first hands the mouse's place to mouseDragged. */
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        mouseDragged(minecraft, mouseX, mouseY);
        drawButton(mouseX, mouseY);
    }

    /** The label colour; 0 for the default. */
    public int textColor;

    /** 0 disabled, 1 normal, 2 under the mouse. */
    public int getHoverState(boolean hovered) {
        return !enabled ? 0 : hovered ? 2 : 1;
    }

    /** Called while the button is drawn, with the mouse at that point. */
    public void mouseDragged(Minecraft minecraft, int mouseX, int mouseY) {
    }

    /** The buttons' texture. */
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");

    /** Pressed: the game plays its click (nothing here). */
    public void press() {
    }

    /** Placed at a fractional place and size (kept whole, as the game's buttons keep them). */
    public ClickEvent(int id, float x, float y, float width, float height, String text) {
        this(id, (int) x, (int) y, (int) width, (int) height, text);
    }

    /** Whether the mouse at the point is over the enabled, visible button. */
    public boolean isMouseOver(Minecraft minecraft, int mouseX, int mouseY) {
        return mousePressed(minecraft, mouseX, mouseY);
    }

    /** Whether the mouse was over the button when it was last drawn (nothing is drawn here: false). */
    public boolean isHovered() {
        return false;
    }
}
