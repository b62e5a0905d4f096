/*
 * Draws one warning panel, a bold title bar over wrapped body text, and reports its height so
 * callers can stack panels vertically.
 */
package unnamed;

public class SlotWarning {
    private final String title;
    private final String text;
    private float x;
    private float y;
    /**
     * Set by draw and 0 until then, so getRowHeight before the first draw covers only the fixed
     * part.
     */
    private float textHeight;

    public SlotWarning(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /**
     * x is a logical coordinate scaled at each use, while y is used as given, already in screen
     * units.
     */
    public void draw(float x, float y) {
        this.x = x;
        this.y = y;

        textHeight = DrawUtil.measureTextHeight("Bender", this.text, 280.0F, 16.0F);

        DrawUtil.drawRectOutlined(
                HudScale.scale(this.x),
                this.y,
                HudScale.scale(300),
                HudScale.scale(32) + textHeight,
                1.0F,
                ColorPalette.PANEL_BORDER,
                ColorPalette.BACKGROUND, 0.75F
        );

        DrawUtil.drawRect(
                HudScale.scale(this.x) + 2,
                this.y + 2,
                HudScale.scale(300) - 2,
                HudScale.scale(24) - 1,
                ColorPalette.BACKGROUND,
                0.15F
        );

        DrawUtil.drawText("BenderBold", title, HudScale.scale(this.x + 7), this.y + HudScale.scale(14), 18, ColorPalette.BACKGROUND);

        DrawUtil.drawWrappedText("Bender", text,
                HudScale.scale(this.x + 7),
                this.y + HudScale.scale(36),
                280.0F, 16.0F, ColorPalette.ACCENT
        );
    }

    /**
     * The scaled 34 is two units more than the panel's 32 of padding, which leaves a gap between
     * stacked rows.
     */
    public float getRowHeight() {
        return HudScale.scale(34) + textHeight;
    }
}
