/*
 * Draws a labelled check box from float geometry that is set through chained setters on an
 * instance from builder(). Each setter returns the same object, so the calls can come in any order
 * before drawing. pos and size also copy truncated ints into the inherited position and size
 * fields.
 */
package unnamed;

/** The client's check box with a label, built step by step (builder, id, pos, size, text, outline, checked). */
public class ToggleButton extends ClickEvent {
    private float x, y, boxWidth, boxHeight, fontSize, outlineWidth;
    private String font = "Bender";
    private int outlineColor;
    private boolean checked;

    public static ToggleButton builder() {
        return new ToggleButton();
    }

    public ToggleButton id(int id) {
        this.id = id;
        return this;
    }

    public ToggleButton pos(float x, float y) {
        this.x = x;
        this.y = y;
        // Casting truncates, so pos(10.7, 4.2) stores 10 and 4 here, while drawing keeps 10.7 and
        // 4.2.
        xPosition = (int) x;
        yPosition = (int) y;
        return this;
    }

    public ToggleButton size(float width, float height) {
        this.boxWidth = width;
        this.boxHeight = height;
        this.width = (int) width;
        this.height = (int) height;
        return this;
    }

    public ToggleButton text(String font, float size, String text) {
        this.font = font;
        this.fontSize = size;
        this.displayString = text;
        return this;
    }

    public ToggleButton outline(int color, float width) {
        this.outlineColor = color;
        this.outlineWidth = width;
        return this;
    }

    public ToggleButton checked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        DrawUtil.drawRect(x, y, boxWidth, boxHeight, ColorPalette.PANEL_BACKGROUND, outlineColor, outlineWidth);
        // The inner square has side boxHeight/2 and starts boxHeight/4 down, so with boxHeight 20
        // it spans y+5 to y+15; it takes the accent colour only while checked.
        DrawUtil.drawRect(x + HudScale.scale(6), y + boxHeight / 4, boxHeight / 2, boxHeight / 2, checked ? ColorPalette.ACCENT : ColorPalette.PANEL, outlineColor, outlineWidth);
        DrawUtil.drawText(font, displayString, x + boxHeight, y + boxHeight / 2, fontSize, ColorPalette.HIGHLIGHT);
    }
}
