package unnamed;

/** A box with an icon at its left and a label after it. */
public class IconDrawer {
    public static void draw(int texture, float x, float y, float width, float height, String label, int background, int color) {
        DrawUtil.drawRect(x, y, width, height, background, 1.0F);
        DrawUtil.drawTexture(texture, x + height * 0.2F, y + height * 0.2F, height * 0.6F, height * 0.6F);
        DrawUtil.drawText("Bender", label, x + height, y + height / 2.0F, height * 0.6F, color, TextAlign.Alignment.LEFT);
    }
}
