/*
 * Draws a line between two points on the custom screen as a stretched rectangle, using the same
 * translate, turn and scale steps as the overlay line but positioned relative to guiLeft and
 * guiTop. Converts to and from LineData with colour, alpha and rotation.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class LineShape extends GuiBase implements GuiElement {
    int id;
    CustomGuiScreen screen;
    int x1;
    int y1;
    int x2;
    int y2;
    int color;
    float alpha;
    float rotation;
    int thickness;

    public LineShape(int id, int x1, int y1, int x2, int y2, int color, int thickness) {
        this.id = id;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.color = color;
        this.thickness = thickness;
    }

    public void setScreen(CustomGuiScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void render(Minecraft mc, int mouseX, int mouseY, int wheel, float partialTicks) {
        // E.g. points (0,0) and (6,8) give a length of 10.
        double length = Math.sqrt(Math.pow(this.x1 - this.x2, 2.0D) + Math.pow(this.y1 - this.y2, 2.0D));
        ResourceLocation texture = new ResourceLocation("customnpcs:textures/gui/misc.png");
        mc.getTextureManager().bindTexture(texture);
        GL11.glPushMatrix();
        GL11.glColor4f((float) (this.color >> 16 & 255) / 255.0F, (float) (this.color >> 8 & 255) / 255.0F, (float) (this.color & 255) / 255.0F, this.alpha);
        // The id is used as the z translation, giving each line its own depth.
        GL11.glTranslatef((float) CustomGuiScreen.guiLeft + (float) this.x1, (float) CustomGuiScreen.guiTop + (float) this.y1, (float) this.id);
        // The local y axis is turned onto the direction from the first point to the second; the
        // rotation field then adds an extra turn.
        GL11.glRotated(-Math.toDegrees(Math.atan2((double) (this.x2 - this.x1), (double) (this.y2 - this.y1))), 0.0D, 0.0D, 1.0D);
        GL11.glRotated((double) this.rotation, 0.0D, 0.0D, 1.0D);
        // The 1 by 1 rectangle drawn next becomes thickness wide and length long.
        GL11.glScaled((double) this.thickness, length, 0.0D);
        this.drawTexturedRect(0.0F, 0.0F, 0, 0, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    @Override
    public ComponentData toData() {
        LineData data = new LineData(this.id, this.x1, this.y1, this.x2, this.y2, this.color, this.thickness);
        data.setColor(this.color);
        data.setAlpha(this.alpha);
        data.setRotation(this.rotation);
        return data;
    }

    public static LineShape fromData(LineData data) {
        LineShape line = new LineShape(data.getId(), data.getX1(), data.getY1(), data.getX2(), data.getY2(), data.getColor(), data.getThickness());
        line.color = data.getColor();
        line.alpha = data.getAlpha();
        line.rotation = data.getRotation();
        return line;
    }
}
