package unnamed;

/**
 * The client's button: a bordered box with its text in the middle, placed in screen pixels. baseX and baseY keep where
 * it was made, for a panel that scrolls it; a disabled button takes no clicks, like one that is not enabled.
 */
public class ButtonWidget extends ClickEvent {
    public float posX, posY;
    public final float baseX, baseY;
    protected final int borderColor, backgroundColor, textColor;
    protected final float radius, borderWidth;
    private final float fontScale;
    private final String font;
    private boolean disabled;

    /** A border 1 wide, the text in BenderBold. */
    public ButtonWidget(int id, float x, float y, float width, float height, String text, int borderColor, int backgroundColor, int textColor, float radius) {
        this(id, x, y, width, height, text, borderColor, backgroundColor, textColor, radius, 1.0F, "BenderBold", 1.0F);
    }

    public ButtonWidget(int id, float x, float y, float width, float height, String text, int borderColor, int backgroundColor, int textColor, float radius, float borderWidth, String font, float fontScale) {
        super(id, (int) x, (int) y, (int) width, (int) height, text);
        this.posX = this.baseX = x;
        this.posY = this.baseY = y;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.font = font;
        this.fontScale = fontScale;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return enabled && visible && !disabled && isHovered(mouseX, mouseY);
    }

    /** Dimmed while it takes no clicks. */
    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        DrawUtil.drawRect(posX, posY, width, height, backgroundColor, backgroundColor, borderColor, radius, borderWidth);
        DrawUtil.drawText(font, displayString, posX + width / 2.0F, posY + height / 2.0F, height / 2.0F * fontScale, textColor, TextAlign.Alignment.CENTERED);
        if (!enabled || disabled) {
            DrawUtil.drawRect(posX, posY, width, height, 0, 0.5F);
        }
    }

    /** The client, for the textures a button draws. */
    protected final Minecraft mc = Minecraft.getInstance();

    /** While this holds, the button is drawn highlighted (a tab that is the current one); none by default. */
    public java.util.function.Predicate<ButtonWidget> highlightWhen;

    private boolean hovered;

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height;
    }

    /** Takes the mouse's place as it is drawn: the hover sound plays as the mouse comes onto the button. */
    public void updateHover(int mouseX, int mouseY) {
        boolean mouseOver = isHovered(mouseX, mouseY);
        if (mouseOver && !hovered) {
            SoundPlayer.play(SoundEffect.BUTTON_HOVER);
        }
        hovered = mouseOver;
    }
}
