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
        float lineY = y + size / 2.0F;
        for (String line : DrawUtil.wrapText(font, text, maxWidth, size)) {
            DrawUtil.drawText(font, line, x, lineY, size, color, align);
            lineY += size;
        }
    }
}
