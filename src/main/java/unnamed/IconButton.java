/*
 * Draws a button the way its base class does, then paints an icon texture over the button's left
 * end.
 */
package unnamed;

/** The client's button with an icon left of its text. */
public class IconButton extends ButtonWidget {
    private final int icon;

    public IconButton(int id, float x, float y, float width, float height, String text, int borderColor, int backgroundColor, int textColor, float radius, int icon) {
        super(id, x, y, width, height, text, borderColor, backgroundColor, textColor, radius);
        this.icon = icon;
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        // This runs first so that the icon is painted on top of the button's own background.
        super.drawButton(minecraft, mouseX, mouseY);
        // The icon is a square half the button's height, inset a quarter of the height from the
        // left and top, which centres it vertically: a 40-pixel-high button gets a 20-pixel icon
        // 10 pixels in.
        DrawUtil.drawTexture(icon, posX + height * 0.25F, posY + height * 0.25F, height * 0.5F, height * 0.5F);
    }
}
