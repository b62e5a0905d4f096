package unnamed;

/** The client's own control, placed in screen pixels: the screen that holds it draws it and hands it its clicks. */
public class GuiComponent {
    public final int id;
    public float posX, posY, width, height;
    public boolean hovered;
    public final Minecraft client = Minecraft.getInstance();
    /** A control that is not enabled takes no input; one that is not visible is not drawn. */
    public boolean enabled = true;
    public boolean visible = true;
    /** The text it shows. */
    public String valueText;

    public GuiComponent(int id, float x, float y, float width, float height, String text) {
        this.id = id;
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.valueText = text;
    }

    public void drawButton(int mouseX, int mouseY) {
        if (!visible) {
            return;
        }
        hovered = isMouseOver(mouseX, mouseY);
        render(mouseX, mouseY);
    }

    /** Its drawing, once the mouse-over is known. */
    public void render(int mouseX, int mouseY) {
        drawContent();
    }

    /** 0 disabled, 1 normal, 2 under the mouse. */
    public int getHoverState(boolean mouseOver) {
        return !enabled ? 0 : mouseOver ? 2 : 1;
    }

    /** A move of the mouse with it held (or each frame it is drawn). */
    public void mouseDragged(Minecraft minecraft, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public void drawContent() {
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height;
    }

    /** True when a press at the point is on it. */
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return enabled && isMouseOver(mouseX, mouseY);
    }

    /** Pressed: it clicks. */
    public void onPressed() {
        SoundPlayer.play(SoundEffect.BUTTON_CLICK);
    }
}
