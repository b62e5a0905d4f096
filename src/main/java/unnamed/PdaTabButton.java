package unnamed;

/**
 * A button with an icon before its text, filled in its colour, or its hover colour while the mouse is over it (PDA tabs,
 * the pause menu's buttons).
 */
public class PdaTabButton extends ButtonWidget {
    private final int hoverColor, icon;

    public PdaTabButton(int id, float x, float y, float width, float height, String text, int color, int textColor, int hoverColor, float radius, int icon) {
        super(id, x, y, width, height, text, color, color, textColor, radius);
        this.hoverColor = hoverColor;
        this.icon = icon;
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        int fill = mousePressed(minecraft, mouseX, mouseY) ? hoverColor : backgroundColor;
        DrawUtil.drawRect(posX, posY, width, height, fill, 1.0F);
        DrawUtil.drawTexture(icon, posX + height * 0.2F, posY + height * 0.2F, height * 0.6F, height * 0.6F);
        DrawUtil.drawText("Bender", displayString, posX + height, posY + height / 2.0F, height / 2.0F, textColor);
        if (!enabled) {
            DrawUtil.drawRect(posX, posY, width, height, 0, 0.5F);
        }
    }
}
