package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The client's 2D drawing in screen pixels: textured quads and text.
 */
public class DrawUtil {
    public static void drawTexture(int texture, float x, float y, float width, float height) {
        drawTexture(texture, x, y, width, height, 1.0F);
    }

    public static void drawTexture(int texture, float x, float y, float width, float height, float alpha) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + height, 0, 0, 1);
        tessellator.addVertexWithUV(x + width, y + height, 0, 1, 1);
        tessellator.addVertexWithUV(x + width, y, 0, 1, 0);
        tessellator.addVertexWithUV(x, y, 0, 0, 0);
        tessellator.draw();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Text of the given pixel size, its middle line at y; the game's font stands for the named one. */
    public static void drawText(String font, String text, float x, float y, float size, int color, TextAlign.Alignment align) {
        FontRenderer renderer = Minecraft.getInstance().fontRenderer;
        float scale = size / 9.0F;
        float width = renderer.getStringWidth(text) * scale;
        float left = align == TextAlign.Alignment.CENTERED ? x - width / 2.0F : align == TextAlign.Alignment.RIGHT ? x - width : x;
        GL11.glPushMatrix();
        GL11.glTranslatef(left, y - size / 2.0F, 0.0F);
        GL11.glScalef(scale, scale, 1.0F);
        renderer.drawString(text, 0, 0, color);
        GL11.glPopMatrix();
    }
}
