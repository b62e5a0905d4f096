package unnamed;

/**
 * The client's button: a bordered box with its text in the middle, placed in screen pixels. baseX and baseY keep where
 * it was made, for a panel that scrolls it; a disabled button takes no clicks, like one that is not enabled.
 */
public class ButtonWidget extends ClickEvent {
    public float posX, posY;
    public final float baseX, baseY;
    private final int borderColor, backgroundColor, textColor;
    private final float radius;
    private boolean disabled;

    public ButtonWidget(int id, float x, float y, float width, float height, String text, int borderColor, int backgroundColor, int textColor, float radius) {
        super(id, (int) x, (int) y, (int) width, (int) height, text);
        this.posX = this.baseX = x;
        this.posY = this.baseY = y;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return enabled && visible && !disabled && mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height;
    }

    /** Dimmed while it takes no clicks. */
    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        DrawUtil.drawRect(posX, posY, width, height, backgroundColor, backgroundColor, borderColor, radius, 1.0F);
        DrawUtil.drawText("BenderBold", displayString, posX + width / 2.0F, posY + height / 2.0F, height / 2.0F, textColor, TextAlign.Alignment.CENTERED);
        if (!enabled || disabled) {
            DrawUtil.drawRect(posX, posY, width, height, 0, 0.5F);
        }
    }
}
