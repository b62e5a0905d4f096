package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The client's 2D drawing: regular polygons, filled or outlined, and textures, in screen units with an alpha.
 */
public class DrawUtil {

    /** A filled regular polygon of the given number of sides round (x, y). */
    public static void drawPolygon(float x, float y, int sides, float radius, int color, float alpha) {
        polygon(GL11.GL_TRIANGLE_FAN, x, y, sides, radius, color, alpha);
    }

    /** The outline of a regular polygon, drawn with the given line width. */
    public static void drawStyledPolygon(float x, float y, int sides, float radius, int color, float lineWidth, float alpha) {
        GL11.glLineWidth(lineWidth);
        polygon(GL11.GL_LINE_LOOP, x, y, sides, radius, color, alpha);
    }

    public static void drawTexture(int texture, float x, float y, float width, float height, float alpha) {
        drawTextureRegion(texture, x, y, width, height, 0, 0, width, height, alpha);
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

    /** The part of the texture at (u, v) of the region's size, the whole texture being textureWidth by textureHeight. */
    public static void drawTextureRegion(int texture, float x, float y, float width, float height, float u, float v, float textureWidth, float textureHeight, float alpha) {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        vertex(x, y, u / textureWidth, v / textureHeight);
        vertex(x, y + height, u / textureWidth, (v + height) / textureHeight);
        vertex(x + width, y + height, (u + width) / textureWidth, (v + height) / textureHeight);
        vertex(x + width, y, (u + width) / textureWidth, v / textureHeight);
        GL11.glEnd();
    }

    private static void vertex(float x, float y, float u, float v) {
        GL11.glTexCoord2f(u, v);
        GL11.glVertex3d(x, y, 0);
    }

    private static void polygon(int mode, float x, float y, int sides, float radius, int color, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, alpha);
        GL11.glBegin(mode);
        for (int i = 0; i < sides; i++) {
            double angle = Math.PI * 2 * i / sides;
            GL11.glVertex3d(x + Math.sin(angle) * radius, y - Math.cos(angle) * radius, 0);
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void drawTexture(int texture, float x, float y, float width, float height) {
        drawTexture(texture, x, y, width, height, 1.0F);
    }
}
