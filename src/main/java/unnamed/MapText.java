package unnamed;

/**
 * The map's tooltips: a box right of the mouse with a title, a text and stat lines with their icons, each step giving
 * the height it took, in Bender.
 */
public class MapText {
    private static final float PADDING = 10.0F;

    public static float measureHeight(String text, float width, float size) {
        return DrawUtil.measureTextHeight("Bender", text, width, size);
    }

    public static void drawBackground(float x, float y, float width, float height, int border, int background) {
        DrawUtil.drawRect(x, y, width, height, background, border, 1.0F);
    }

    public static float drawTitle(float x, float y, float width, String title, int color) {
        DrawUtil.drawWrappedText("BenderBold", title, x + HudScale.scale(PADDING), y + HudScale.scale(PADDING), width - HudScale.scale(2 * PADDING), 20.0F, color);
        return measureHeight(title, width - HudScale.scale(2 * PADDING), 20.0F) + HudScale.scale(PADDING);
    }

    public static float drawText(float x, float y, float offset, float width, String text, int color) {
        DrawUtil.drawWrappedText("Bender", text, x + HudScale.scale(PADDING), y + offset + HudScale.scale(PADDING), width - HudScale.scale(2 * PADDING), 16.0F, color);
        return measureHeight(text, width - HudScale.scale(2 * PADDING), 16.0F) + HudScale.scale(PADDING);
    }

    /** A stat line: its icon (the gui icon of that name), then its text. */
    public static float drawStat(float x, float y, float width, float offset, String text, int color, String icon) {
        float size = HudScale.scale(20.0F);
        float top = y + offset + HudScale.scale(PADDING);
        DrawUtil.drawTexture(Minecraft.getInstance().textureCache.getTextureId("./resources/assets/metro/textures/gui/icons/" + icon + ".png"), x + HudScale.scale(PADDING), top, size, size);
        DrawUtil.drawText("Bender", text, x + HudScale.scale(PADDING) + size + HudScale.scale(5), top + size / 2, 16.0F, color);
        return size + HudScale.scale(5);
    }
}
