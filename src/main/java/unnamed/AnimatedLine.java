/*
 * Draws a straight line of given thickness and colour as a textured quad on the overlay canvas,
 * and converts it to and from OverlayLineData. render builds the quad with matrix transforms in
 * order: shift into the grid cell chosen by frame, move to the first point, turn toward the second
 * point, then stretch a unit square to thickness by length. The grid uses the static view size
 * that ElementCanvas refreshes before drawing, and the id is used as the depth.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class AnimatedLine extends GuiBase implements OverlayElement {
    ElementCanvas owner;
    /**
     * Grid cell index used by render; it round-trips through the data as the alignment value.
     */
    int frame;
    int id;
    int x1;
    int y1;
    int x2;
    int y2;
    int color;
    int thickness;
    float alpha;
    float rotation;

    public AnimatedLine(int id, int x1, int y1, int x2, int y2, int color, int thickness) {
        this.id = id;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.color = color;
        this.thickness = thickness;
    }

    public void setOwner(ElementCanvas owner) {
        this.owner = owner;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public void render(Minecraft mc, float partialTicks) {
        // Distance between the two end points, which becomes the quad's height; e.g. (0,0) to
        // (3,4) gives 5.
        double length = Math.hypot((double) (this.x1 - this.x2), (double) (this.y1 - this.y2));
        ResourceLocation texture = new ResourceLocation("customnpcs:textures/gui/misc.png");
        mc.getTextureManager().bindTexture(texture);
        GL11.glPushMatrix();
        float red = (float) (this.color >> 16 & 255) / 255.0F;
        float green = (float) (this.color >> 8 & 255) / 255.0F;
        float blue = (float) (this.color & 255) / 255.0F;
        // shift to one cell of a three-column grid of half-screen steps
        GL11.glTranslatef(this.frame % 3 * (ElementCanvas.viewWidth / 2.0F), (float) (Math.floor((float) (this.frame / 3)) * (ElementCanvas.viewHeight / 2.0F)), 0.0F);
        GL11.glTranslatef((float) this.x1, (float) this.y1, (float) this.id);
        // Rotating by minus atan2(dx, dy) maps the quad's local y axis onto the unit vector (dx,
        // dy) / length, so the stretched quad runs from the first point toward the second; the
        // rotation field then adds an extra turn.
        GL11.glRotated(-Math.toDegrees(Math.atan2((double) (this.x2 - this.x1), (double) (this.y2 - this.y1))), 0.0D, 0.0D, 1.0D);
        GL11.glRotated((double) this.rotation, 0.0D, 0.0D, 1.0D);
        // After this scale the unit quad below becomes thickness wide and length long.
        GL11.glScaled((double) this.thickness, length, 0.0D);
        int x = 0;
        int y = 0;
        int u = 0;
        int v = 0;
        int width = 1;
        int height = 1;
        // With u and v at 0 and a size of 1, the quad samples texture coordinates from 0 to
        // 0.00390625 on each axis.
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.setNormal(1.0F, 1.0F, 1.0F);
        tessellator.setColorRGBA_F(red, green, blue, this.alpha);
        tessellator.addVertexWithUV(x, y + height, this.zLevel, u * uScale, (v + height) * vScale);
        tessellator.addVertexWithUV(x + width, y + height, this.zLevel, (u + width) * uScale, (v + height) * vScale);
        tessellator.addVertexWithUV(x + width, y, this.zLevel, (u + width) * uScale, v * vScale);
        tessellator.addVertexWithUV(x, y, this.zLevel, u * uScale, v * vScale);
        tessellator.draw();
        GL11.glPopMatrix();
    }

    public OverlayComponentData toData() {
        OverlayLineData data = new OverlayLineData(this.id, this.x1, this.y1, this.x2, this.y2, this.color, this.thickness);
        data.setAlignment(this.frame);
        data.setAlpha(this.alpha);
        data.setColor(this.color);
        data.setRotation(this.rotation);
        return data;
    }

    public static AnimatedLine fromData(OverlayLineData data) {
        AnimatedLine line = new AnimatedLine(data.getId(), data.getX1(), data.getY1(), data.getX2(), data.getY2(), data.getColor(), data.getThickness());
        line.frame = data.getAlignment();
        line.alpha = data.getAlpha();
        line.color = data.getColor();
        line.rotation = data.getRotation();
        return line;
    }
}
