// Stand-in for the game's GUI drawing base (host: Minecraft's Gui). Draws nothing: a textured rectangle goes to the
// tessellator, centred text to the font renderer.
package unnamed;

public class GuiBase {
    public float zLevel;

    /** The part of the bound texture at (u, v) of the given size, on a 256 by 256 texture. */
    public void drawTexturedRect(float x, float y, float u, float v, float width, float height) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + height, zLevel, u / 256.0F, (v + height) / 256.0F);
        tessellator.addVertexWithUV(x + width, y + height, zLevel, (u + width) / 256.0F, (v + height) / 256.0F);
        tessellator.addVertexWithUV(x + width, y, zLevel, (u + width) / 256.0F, v / 256.0F);
        tessellator.addVertexWithUV(x, y, zLevel, u / 256.0F, v / 256.0F);
        tessellator.draw();
    }

    public void drawCenteredString(FontRenderer font, String text, float x, float y, int color) {
        font.drawString(text, x - font.getStringWidth(text) / 2.0F, y, color);
    }
}
