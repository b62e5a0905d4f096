package unnamed;

/** The client's 2D drawing on the NanoVG frame, under its other name: the drawing itself is DrawUtil's. */
public class Renderer {
    /** The size of text drawn at scale 1. */
    private static final float TEXT_SIZE = 24.0F;

    /** A frame of 2D drawing: what is drawn in it leaves the transform as it found it. */
    public static void beginFrame() {
        DrawUtil.save();
    }

    public static void endFrame() {
        DrawUtil.restore();
    }

    public static void drawTexture(int texture, float x, float y, float width, float height) {
        DrawUtil.drawTexture(texture, x, y, width, height);
    }

    public static void drawTextureCentered(int texture, float centerX, float centerY, float width, float height) {
        DrawUtil.drawTexture(texture, centerX - width / 2.0F, centerY - height / 2.0F, width, height);
    }

    public static void drawRect(float x, float y, float width, float height, int color, float alpha) {
        DrawUtil.drawRect(x, y, width, height, color, alpha);
    }

    public static void drawFramedRect(float x, float y, float width, float height, int fill, int frame, float frameWidth) {
        DrawUtil.drawRect(x, y, width, height, fill, frame, frameWidth);
    }

    public static void drawString(String font, String text, float x, float y, float scale, int color) {
        drawString(font, text, x, y, scale, color, TextAlign.Alignment.LEFT);
    }

    public static void drawString(String font, String text, float x, float y, float scale, int color, TextAlign.Alignment align) {
        DrawUtil.drawText(font, text, x, y, TEXT_SIZE * scale, color, align);
    }

    /** Text of the pixel size in lines no wider than the width, one under the other from y; a line break starts a line. */
    public static void drawString(String font, String text, float x, float y, float maxWidth, float size, int color, TextAlign.Alignment align) {
        DrawUtil.drawText(font, text, x, y + size / 2.0F, maxWidth, size, color, align);
    }

    /** A filled rectangle in a border of the given width. */
    public static void drawOutlinedRect(float x, float y, float width, float height, float border, int fill, int borderColor) {
        DrawUtil.drawRect(x, y, width, height, fill, borderColor, border);
    }

    /** A rectangle's border alone, of the given width. */
    public static void drawOutline(float x, float y, float width, float height, float border, int color) {
        DrawUtil.fillRect(x, y, width, border, color);
        DrawUtil.fillRect(x, y + height - border, width, border, color);
        DrawUtil.fillRect(x, y, border, height, color);
        DrawUtil.fillRect(x + width - border, y, border, height, color);
    }

    public static void fillRect(float x, float y, float width, float height, int color) {
        DrawUtil.fillRect(x, y, width, height, color);
    }

    /** Draws only inside the rectangle until endScissor. */
    public static void beginScissor(float x, float y, float width, float height) {
        DrawUtil.clipRect(x, y, width, height);
    }

    public static void endScissor() {
        DrawUtil.restoreAll();
    }

    public static float getStringWidth(String font, String text, float size) {
        return DrawUtil.getTextWidth(font, text, size);
    }

    /** Text of the pixel size. */
    public static void drawStringAtSize(String font, String text, float x, float y, float size, int color) {
        DrawUtil.drawText(font, text, x, y, size, color);
    }

    public static void drawShadowedString(String font, String text, float x, float y, float size, int color, int shadow, float offset) {
        DrawUtil.drawShadowedText(font, text, x, y, size, color, shadow, offset, TextAlign.Alignment.LEFT);
    }

    /** Lines drawn between these two leave the transform as they found it. */
    public static void beginLine() {
        DrawUtil.save();
    }

    public static void endLine() {
        DrawUtil.restore();
    }

    public static void drawLine(float x1, float y1, float x2, float y2, float width, int color, float alpha) {
        DrawUtil.drawLine(x1, y1, x2, y2, alpha, color, width);
    }
}
