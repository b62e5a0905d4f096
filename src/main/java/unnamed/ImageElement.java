/*
 * A static image element that draws a rectangular region of a layer texture, tinted and faded,
 * with optional scale and rotation, and shows a tooltip while hovered. The texture is looked up
 * once in the constructor from the path; render skips drawing while it is absent or not loaded but
 * still handles the tooltip. fromData and toData convert to and from ImageData, including scale,
 * colour, alpha and rotation.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ImageElement extends GuiBase implements GuiElement {
    CustomGuiScreen screen;
    /**
     * Null when the path is null or empty, in which case nothing is drawn.
     */
    LayerTexture texture = null;
    String texturePath;
    int id;
    int x;
    int y;
    int width;
    int height;
    int texOffsetX;
    int texOffsetY;
    float scale = 1.0f;
    String[] tooltip;
    int color;
    float alpha;
    /**
     * Degrees about the z axis, applied after the translation in render.
     */
    float rotation;

    public ImageElement(int id, String texturePath, int x, int y, int width, int height) {
        this(id, texturePath, x, y, width, height, 0, 0);
    }

    public ImageElement(int id, String texturePath, int x, int y, int width, int height, int texOffsetX, int texOffsetY) {
        this.id = id;
        this.texturePath = texturePath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.texOffsetX = texOffsetX;
        this.texOffsetY = texOffsetY;

        if (this.texturePath != null && !this.texturePath.isEmpty()) {
            this.texture = LayerRegistry.getTexture(this.texturePath);
        }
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
        // The hover box covers the unscaled, unrotated rectangle at x and y relative to guiLeft
        // and guiTop.
        boolean hovered = mouseX >= this.x + CustomGuiScreen.guiLeft && mouseY >= this.y + CustomGuiScreen.guiTop && mouseX < this.x + CustomGuiScreen.guiLeft + this.width && mouseY < this.y + CustomGuiScreen.guiTop + this.height;

        if (this.texture != null && this.texture.isLoaded()) {
            int textureWidth = this.texture.getWidth();
            int textureHeight = this.texture.getHeight();
            // E.g. offset 32 on a 256-pixel-wide texture gives minU 0.125, and width 64 adds 0.25
            // for a maxU of 0.375.
            float minU = (float) this.texOffsetX / (float) textureWidth;
            float maxU = minU + (float) this.width / (float) textureWidth;
            float minV = (float) this.texOffsetY / (float) textureHeight;
            float maxV = minV + (float) this.height / (float) textureHeight;
            GL11.glPushMatrix();
            float red = (float) (this.color >> 16 & 255) / 255.0F;
            float green = (float) (this.color >> 8 & 255) / 255.0F;
            float blue = (float) (this.color & 255) / 255.0F;
            // The tint is set both on the GL state and on the tessellator vertices below.
            GL11.glColor4f(red, green, blue, this.alpha);
            // Vertices sit at texture pixel coordinates, so the scaled offset is subtracted here.
            // Rotation and scale then apply about this shifted origin, with depth set from the id.
            GL11.glTranslatef((float) CustomGuiScreen.guiLeft + (float) this.x - minU * (float) textureWidth * this.scale, (float) CustomGuiScreen.guiTop + (float) this.y - minV * (float) textureHeight * this.scale, (float) this.id);
            GL11.glRotatef(this.rotation, 0.0F, 0.0F, 1.0F);
            GL11.glScalef(this.scale, this.scale, this.scale);
            this.texture.bind();
            Tessellator tessellator = Tessellator.instance;
            tessellator.startDrawingQuads();
            tessellator.setNormal(1.0F, 1.0F, 1.0F);
            tessellator.setColorRGBA_F(red, green, blue, this.alpha);
            // Corners are given in texture pixels, from (minU*w, minV*h) to (maxU*w, maxV*h), so
            // the region is drawn at its source pixel size before scaling.
            tessellator.addVertexWithUV(maxU * (float) textureWidth, maxV * (float) textureHeight, 0.0D, maxU, maxV);
            tessellator.addVertexWithUV(maxU * (float) textureWidth, minV * (float) textureHeight, 0.0D, maxU, minV);
            tessellator.addVertexWithUV(minU * (float) textureWidth, minV * (float) textureHeight, 0.0D, minU, minV);
            tessellator.addVertexWithUV(minU * (float) textureWidth, maxV * (float) textureHeight, 0.0D, minU, maxV);
            tessellator.draw();
            GL11.glPopMatrix();
        }

        if (hovered && this.tooltip != null && this.tooltip.length > 0) {
            this.screen.hoverText = this.tooltip;
        }
    }

    @Override
    public ComponentData toData() {
        ImageData data = new ImageData(this.id, this.texturePath, this.x, this.y, this.width, this.height, this.texOffsetX, this.texOffsetY);
        data.setHoverText(this.tooltip);
        data.setScale(this.scale);
        data.setColor(this.color);
        data.setAlpha(this.alpha);
        data.setRotation(this.rotation);
        return data;
    }

    public static ImageElement fromData(ImageData data) {
        ImageElement image;

        // A negative offset on either axis falls back to the offsets 0, 0.
        if (data.getTextureX() < 0 || data.getTextureY() < 0) {
            image = new ImageElement(data.getId(), data.getTexture(), data.getPosX(), data.getPosY(), data.getWidth(), data.getHeight());
        } else {
            image = new ImageElement(data.getId(), data.getTexture(), data.getPosX(), data.getPosY(), data.getWidth(), data.getHeight(), data.getTextureX(), data.getTextureY());
        }

        // Scale always comes from the data here; the 1.0 field default only holds for images not
        // built through fromData.
        image.scale = data.getScale();

        if (data.hasHoverText()) {
            image.tooltip = data.getHoverText();
        }

        image.color = data.getColor();
        image.alpha = data.getAlpha();
        image.rotation = data.getRotation();
        return image;
    }
}
