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

    /** The colour, as 0xRRGGBB, at the alpha. */
    private static void color(int color, float alpha) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, alpha);
    }

    private static void polygon(int mode, float x, float y, int sides, float radius, int color, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        color(color, alpha);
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

    /** Keeps the transform in force, for restore. */
    public static void save() {
        GL11.glPushMatrix();
    }

    public static void restore() {
        GL11.glPopMatrix();
    }

    public static void translate(float x, float y) {
        GL11.glTranslatef(x, y, 0.0F);
    }

    /** Turns what follows by the angle in degrees. */
    public static void rotate(float angle) {
        GL11.glRotatef(angle, 0.0F, 0.0F, 1.0F);
    }

    public static void drawRect(float x, float y, float width, float height, int color, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        color(color, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x, y, 0);
        GL11.glVertex3d(x, y + height, 0);
        GL11.glVertex3d(x + width, y + height, 0);
        GL11.glVertex3d(x + width, y, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** A filled rectangle inside a border of the given width. */
    public static void drawRectOutlined(float x, float y, float width, float height, float border, int borderColor, int fillColor, float alpha) {
        drawRect(x, y, width, height, borderColor, alpha);
        drawRect(x + border, y + border, width - 2 * border, height - 2 * border, fillColor, alpha);
    }

    public static void drawText(String font, String text, float x, float y, float size, int color) {
        drawText(font, text, x, y, size, color, TextAlign.Alignment.LEFT);
    }

    /** The text cut into lines no wider than the width (and at its line breaks). */
    public static java.util.List<String> wrapText(String font, String text, float width, float size) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        float scale = size / 9.0F;
        FontRenderer renderer = Minecraft.getInstance().fontRenderer;
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && renderer.getStringWidth(longer) * scale > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    /** The height of the wrapped text, a line of the text's size each. */
    public static float measureTextHeight(String font, String text, float width, float size) {
        return wrapText(font, text, width, size).size() * size;
    }

    public static void drawWrappedText(String font, String text, float x, float y, float width, float size, int color) {
        drawText(font, text, x, y, width, size, color, TextAlign.Alignment.LEFT);
    }

    /** A filled rectangle with a border of the given width. */
    public static void drawRect(float x, float y, float width, float height, int fill, int border, float borderWidth) {
        drawRectOutlined(x, y, width, height, borderWidth, border, fill, 1.0F);
    }

    /**
     * A rectangle in a border of the given width, its inside shading from the background at the top to the gradient
     * colour at the bottom; its corners are drawn square.
     */
    public static void drawRect(float x, float y, float width, float height, int background, int gradient, int border, float radius, float borderWidth) {
        drawRect(x, y, width, height, border, 1.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        color(background, 1.0F);
        GL11.glVertex3d(x + borderWidth, y + borderWidth, 0);
        color(gradient, 1.0F);
        GL11.glVertex3d(x + borderWidth, y + height - borderWidth, 0);
        GL11.glVertex3d(x + width - borderWidth, y + height - borderWidth, 0);
        color(background, 1.0F);
        GL11.glVertex3d(x + width - borderWidth, y + borderWidth, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** A horizontal line of the length and thickness from (x, y). */
    public static void drawLine(float x, float y, float length, float thickness, int color) {
        drawRect(x, y, length, thickness, color, 1.0F);
    }

    /** Text with an outline: the text in the outline colour moved the outline's width each way, then the text. */
    public static void drawText(String font, String text, float x, float y, float size, int color, int outline, float outlineWidth) {
        drawOutlinedText(font, text, x, y, size, color, outline, outlineWidth, TextAlign.Alignment.LEFT);
    }

    /** Outlined text wrapped at the width, one line under the other from y. */
    public static void drawText(String font, String text, float x, float y, float maxWidth, float size, int color, int outline, float outlineWidth) {
        for (String line : wrapText(font, text, maxWidth, size)) {
            drawText(font, line, x, y + size / 2.0F, size, color, outline, outlineWidth);
            y += size;
        }
    }

    /** A frame of 2D drawing: what is drawn in it leaves the transform as it found it. */
    public static void begin() {
        save();
    }

    public static void end() {
        restore();
    }

    /** Scales what follows. */
    public static void scaleBy(float x, float y) {
        GL11.glScalef(x, y, 1.0F);
    }

    /** The width of text of the given pixel size; the game's font stands for the named one. */
    public static float getTextWidth(String font, String text, float size) {
        return Minecraft.getInstance().fontRenderer.getStringWidth(text) * size / 9.0F;
    }

    /** The region of the texture, opaque. */
    public static void drawTextureRegion(int texture, float x, float y, float width, float height, float u, float v, float textureWidth, float textureHeight) {
        drawTextureRegion(texture, x, y, width, height, u, v, textureWidth, textureHeight, 1.0F);
    }

    /** A filled circle inside a ring of the border colour. */
    public static void drawCircle(float x, float y, float radius, int fill, int border, float alpha) {
        drawPolygon(x, y, 32, radius, border, alpha);
        drawPolygon(x, y, 32, radius - 1, fill, alpha);
    }

    /** A ring one wide. */
    public static void drawRing(float x, float y, float radius, int color) {
        drawStyledPolygon(x, y, 32, radius, color, 1.0F, 1.0F);
    }

    /** A filled opaque rectangle. */
    public static void fillRect(float x, float y, float width, float height, int color) {
        drawRect(x, y, width, height, color, 1.0F);
    }


    /** Text drawn between these two keeps the transform in force at the start. */
    public static void beginScaled() {
        save();
    }

    public static void endScaled() {
        restore();
    }

    /** Draws between these two go out together. */
    public static void beginBatch() {
        save();
    }

    public static void endBatch() {
        restore();
    }

    /** Draws only inside the rectangle until restoreAll. */
    public static void clipRect(float x, float y, float width, float height) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor((int) x, (int) (Minecraft.getInstance().displayHeight - y - height), (int) width, (int) height);
    }

    /** Drops the clip: draws go anywhere again. */
    public static void restoreAll() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    /** A rectangle shading from the first colour at its left to the second at its right. */
    public static void drawGradientRect(float x, float y, float width, float height, int from, int to, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        color(from, alpha);
        GL11.glVertex3d(x, y, 0);
        GL11.glVertex3d(x, y + height, 0);
        color(to, alpha);
        GL11.glVertex3d(x + width, y + height, 0);
        GL11.glVertex3d(x + width, y, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** The texture's left and top part, the given shares of its width and height (a bar filled that far). */
    public static void drawTextureProgress(int texture, float x, float y, float width, float height, float widthShare, float heightShare) {
        drawTextureRegion(texture, x, y, width * widthShare, height * heightShare, 0, 0, width, height, 1.0F);
    }

    /** Text over its shadow, moved the shadow's offset right and down. */
    public static void drawShadowedText(String font, String text, float x, float y, float size, int color, int shadow, float offset, TextAlign.Alignment align) {
        drawText(font, text, x + offset, y + offset, size, shadow, align);
        drawText(font, text, x, y, size, color, align);
    }

    public static void drawCenteredText(String font, String text, float x, float y, float size, int color) {
        drawText(font, text, x, y, size, color, TextAlign.Alignment.CENTERED);
    }

    /** A filled panel in a border of the given width. */
    public static void drawPanel(float x, float y, float width, float height, float border, int fill, int borderColor) {
        drawRectOutlined(x, y, width, height, border, borderColor, fill, 1.0F);
    }

    /** A line of the given width from (x1, y1) to (x2, y2). */
    public static void drawLine(float x1, float y1, float x2, float y2, float alpha, int color, float width) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glLineWidth(width);
        color(color, alpha);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3d(x1, y1, 0);
        GL11.glVertex3d(x2, y2, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** Text in lines no wider than the width, one under the other from y, each placed against x by the alignment. */
    public static void drawText(String font, String text, float x, float y, float maxWidth, float size, int color, TextAlign.Alignment align) {
        for (String line : wrapText(font, text, maxWidth, size)) {
            drawText(font, line, x, y, size, color, align);
            y += size;
        }
    }

    /** Only what is drawn inside the rectangle (in the renderer's own terms: its y from the bottom of the screen) shows, until restoreAll. */
    public static void clip(float x, float y, float width, float height) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor((int) x, (int) y, (int) width, (int) height);
    }

    /** Text faded by the alpha (the game's font reads it from the top byte of the colour). */
    public static void drawFadedText(String font, String text, float x, float y, float size, int color, float alpha, TextAlign.Alignment align) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        drawText(font, text, x, y, size, (int) (alpha * 255.0F) << 24 | color & 0xFFFFFF, align);
    }

    public static void drawFadedText(String font, String text, float x, float y, float size, int color, float alpha) {
        drawFadedText(font, text, x, y, size, color, alpha, TextAlign.Alignment.LEFT);
    }

    public static void drawWrappedText(String font, String text, float x, float y, float width, float size, int color, float alpha) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        drawWrappedText(font, text, x, y, width, size, (int) (alpha * 255.0F) << 24 | color & 0xFFFFFF);
    }

    /** A ring of the radius and line width round (x, y). */
    public static void drawCircle(float x, float y, float radius, float lineWidth, int color) {
        drawStyledPolygon(x, y, 32, radius, color, lineWidth, 1.0F);
    }

    /** The part of a ring from one angle to another (degrees, clockwise from the right). */
    public static void drawArc(float x, float y, float radius, float from, float to, int color, float lineWidth) {
        GL11.glLineWidth(lineWidth);
        arc(GL11.GL_LINE_STRIP, x, y, radius, -1, from, to, color);
    }

    /** The part of the band between the inner and outer radius from one angle to another, filled, and its outline. */
    public static void drawSector(float x, float y, float outer, float inner, float from, float to, int fill, int stroke) {
        drawSectorFill(x, y, outer, inner, from, to, fill);
        arc(GL11.GL_LINE_LOOP, x, y, outer, inner, from, to, stroke);
    }

    public static void drawSectorFill(float x, float y, float outer, float inner, float from, float to, int color) {
        arc(GL11.GL_QUAD_STRIP, x, y, outer, inner, from, to, color);
    }

    private static void arc(int mode, float x, float y, float outer, float inner, float from, float to, int color) {
        float sweep = to >= from ? to - from : to + 360.0F - from;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        color(color, 1.0F);
        GL11.glBegin(mode);
        for (int i = 0; i <= 16; i++) {
            double angle = Math.toRadians(from + sweep * i / 16.0F);
            GL11.glVertex3d(x + Math.cos(angle) * outer, y + Math.sin(angle) * outer, 0);
            if (inner >= 0 && mode != GL11.GL_LINE_LOOP) GL11.glVertex3d(x + Math.cos(angle) * inner, y + Math.sin(angle) * inner, 0);
        }
        if (mode == GL11.GL_LINE_LOOP && inner >= 0) {
            for (int i = 16; i >= 0; i--) {
                double angle = Math.toRadians(from + sweep * i / 16.0F);
                GL11.glVertex3d(x + Math.cos(angle) * inner, y + Math.sin(angle) * inner, 0);
            }
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** The transform in force, kept until popState (save and restore under the screens' names). */
    public static void pushState() {
        save();
    }

    public static void popState() {
        restore();
    }

    /** Text with an outline, placed against x by the alignment. */
    public static void drawOutlinedText(String font, String text, float x, float y, float size, int color, int outline, float outlineWidth, TextAlign.Alignment align) {
        for (int side = 0; side < 4; side++) {
            drawText(font, text, x + (side == 0 ? -outlineWidth : side == 1 ? outlineWidth : 0), y + (side == 2 ? -outlineWidth : side == 3 ? outlineWidth : 0), size, outline, align);
        }
        drawText(font, text, x, y, size, color, align);
    }
}
