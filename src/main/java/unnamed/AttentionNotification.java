/*
 * Renders a warning panel with a header band, an icon and the wrapped message, sized to the
 * measured text height. render records the position and text height that isHovered and getHeight
 * read later. Pressing Y or N dismisses it.
 */
package unnamed;

import org.lwjglx.input.Keyboard;

public class AttentionNotification extends Notification {
    /**
     * These private fields hide the inherited x and y, so isHovered reads the position that render
     * last received.
     */
    private float x;
    private float y;

    private final String message;

    private float textHeight;

    public AttentionNotification(String message) {
        this.message = message;
    }


    @Override
    public void render(float x, float y) {
        super.render(x, y);

        this.x = x;
        this.y = y;

        // The text is measured with the same font, wrap width 500 and size 16 used to draw the
        // message below.
        textHeight = DrawUtil.measureTextHeight("Bender", message, 500, 16);

        int accentColor = ColorPalette.WARNING;

        DrawUtil.drawRectOutlined(Layout.scale(this.x), Layout.scaleY(this.y), Layout.scale(500), Layout.scaleY(40 + textHeight), 1f, accentColor, ColorPalette.PANEL, 0.9f * alpha);
        DrawUtil.drawRect(Layout.scale(this.x) + 2, Layout.scaleY(this.y) + 2, Layout.scale(500) - 2, Layout.scaleY(30) - 1, accentColor, 0.15f * alpha);

        /// HEADER
        DrawUtil.drawFadedText("BenderBold", "Внимание!", Layout.scale(this.x + 30), Layout.scaleY(this.y + 16), 18, accentColor, alpha);

        TextureAtlas textures = HudOverlay.textures;

        DrawUtil.drawTexture(textures.getTextureId("./resources/assets/metro/textures/gui/icons/notifficationSmall.png"), Layout.scale(this.x) + 5, Layout.scaleY(this.y) + 4, Layout.scale(20), Layout.scale(20), alpha);


        DrawUtil.drawWrappedText("Bender", message, Layout.scale(this.x + 7.0F), Layout.scaleY(this.y + 42.0F), 500, 16, ColorPalette.TEXT, alpha);
    }

    @Override
    public void handleClick(float x, float y) {
        if (this.isHovered(x, y)) {
        }
    }

    @Override
    public void handleKeys() {
        if (Keyboard.isKeyDown(Keyboard.KEY_Y)) {
            this.dismissed = true;
        }

        if (Keyboard.isKeyDown(Keyboard.KEY_N)) {
            this.dismissed = true;
        }
    }

    @Override
    public float getHeight() {
        // This uses the height from the last render, so before the first render it is 30 + 0 + 12
        // = 42.
        return 30 + textHeight + 12;
    }

    protected boolean isHovered(float x, float y) {
        // The hit test is in unscaled layout units, as passed to render, covering 500 wide and 24
        // plus the text height tall.
        return x >= this.x && y >= this.y && x < (this.x + 500) && y < (this.y + 24) + textHeight;
    }
}
