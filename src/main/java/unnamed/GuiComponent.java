package unnamed;

/** The client's own control, placed in screen pixels: the screen that holds it draws it and hands it its clicks. */
public class GuiComponent {
    public final int id;
    public float posX, posY, width, height;
    public boolean hovered;
    public final Minecraft client = Minecraft.getInstance();

    public GuiComponent(int id, float x, float y, float width, float height, String text) {
        this.id = id;
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }

    public void drawButton(int mouseX, int mouseY) {
        hovered = isMouseOver(mouseX, mouseY);
        drawContent();
    }

    public void drawContent() {
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height;
    }

    /** True when a press at the point is on it. */
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return isMouseOver(mouseX, mouseY);
    }

    /** Pressed: it clicks. */
    public void onPressed() {
        SoundPlayer.play(SoundEffect.BUTTON_CLICK);
    }
}
