/*
 * A clickable button that either draws a region of a loaded layer texture or, without one, the
 * standard two-half button background with a coloured label. render updates the hovered flag each
 * frame and onClick relies on that flag, so a click is judged by where the mouse was at the last
 * render. fromData picks a constructor from the data's texture and size fields, then copies
 * colour, alpha, scale, enabled state and tooltip; toData writes position, size, texture and
 * colour back. Hover tooltips go to the screen given through setScreen.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ImageButton extends ClickEvent implements Clickable {
    CustomGuiScreen screen;
    /**
     * Stays null when no texture path was given or the path is empty; render then uses the default
     * button background.
     */
    LayerTexture texture = null;
    String texturePath;
    public int texOffsetX;
    public int texOffsetY;
    boolean hovered;
    /**
     * Set only by the texture-path constructor; toData falls back to displayString when it is
     * null.
     */
    String text;
    String[] tooltip;
    int color;
    float alpha;
    /**
     * Multiplies the drawn size and the hover box's width and height, but not the position.
     */
    float scale = 1.0f;

    public ImageButton(int id, String label, int x, int y) {
        super(id, x, y, label);
    }

    public ImageButton(int id, String label, int x, int y, int width, int height) {
        super(id, x, y, width, height, label);
    }

    public ImageButton(int id, String label, int x, int y, int width, int height, String texturePath) {
        this(id, label, x, y, width, height, texturePath, 0, 0);
    }

    public ImageButton(int id, String label, int x, int y, int width, int height, String texturePath, int texOffsetX, int texOffsetY) {
        this(id, label, x, y, width, height);
        this.texturePath = texturePath;
        this.texOffsetX = texOffsetX;
        this.texOffsetY = texOffsetY;
        this.text = label;

        // The texture is looked up once here; if it is not loaded at render time, that frame uses
        // the default background instead.
        if (texturePath != null && !texturePath.isEmpty()) {
            this.texture = LayerRegistry.getTexture(texturePath);
        }
    }

    public void setScreen(CustomGuiScreen screen) {
        this.screen = screen;
    }

    public static ImageButton fromData(ButtonData data) {
        ImageButton button;

        if (data.hasTexture()) {
            // A negative texture offset on either axis falls back to the offsets 0, 0.
            if (data.getTextureX() < 0 || data.getTextureY() < 0) {
                button = new ImageButton(data.getId(), data.getLabel(), data.getPosX(), data.getPosY(), data.getWidth(), data.getHeight(), data.getTexture());
            } else {
                button = new ImageButton(data.getId(), data.getLabel(), data.getPosX(), data.getPosY(), data.getWidth(), data.getHeight(), data.getTexture(), data.getTextureX(), data.getTextureY());
            }
        } else if (data.getWidth() < 0 || data.getHeight() < 0) {
            button = new ImageButton(data.getId(), data.getLabel(), data.getPosX(), data.getPosY());
        } else {
            button = new ImageButton(data.getId(), data.getLabel(), data.getPosX(), data.getPosY(), data.getWidth(), data.getHeight());
        }

        button.color = data.getColor();
        button.alpha = data.getAlpha();
        button.scale = data.getScale();
        button.enabled = data.isEnabled();

        if (data.hasHoverText()) {
            button.tooltip = data.getHoverText();
        }

        return button;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void render(Minecraft mc, int mouseX, int mouseY, int wheel, float partialTicks) {
        // The hit box starts at the unscaled position relative to guiLeft and guiTop and spans
        // width and height times scale; e.g. x 10, guiLeft 100, width 20 and scale 2 cover mouse x
        // from 110 to 149.
        this.hovered = mouseX >= this.xPosition + CustomGuiScreen.guiLeft && mouseY >= this.yPosition + CustomGuiScreen.guiTop && mouseX < this.xPosition + CustomGuiScreen.guiLeft + this.width * this.scale && mouseY < this.yPosition + CustomGuiScreen.guiTop + this.height * this.scale;
        FontRenderer fontRenderer = mc.fontRenderer;
        float red = (float) (this.color >> 16 & 255) / 255.0F;
        float green = (float) (this.color >> 8 & 255) / 255.0F;
        float blue = (float) (this.color & 255) / 255.0F;
        GL11.glColor4f(red, green, blue, this.alpha);

        if (this.texture != null && this.texture.isLoaded()) {
            int textureWidth = this.texture.getWidth();
            int textureHeight = this.texture.getHeight();
            // Pixel offsets and sizes become UV fractions of the texture's dimensions.
            float minU = (float) this.texOffsetX / (float) textureWidth;
            float maxU = minU + this.width / (float) textureWidth;
            float minV = (float) this.texOffsetY / (float) textureHeight;
            float maxV = minV + this.height / (float) textureHeight;

            // enabled buttons use the rows below the base image: one for normal, one for hovered
            if (this.enabled) {
                // With texOffsetY 0 and height 20, a disabled button samples rows 0 to 20, an
                // enabled one rows 20 to 40, and a hovered enabled one rows 40 to 60.
                if (this.hovered) {
                    minV = (this.texOffsetY + 2.0F * this.height) / (float) textureHeight;
                } else {
                    minV = (this.texOffsetY + this.height) / (float) textureHeight;
                }

                maxV = minV + this.height / (float) textureHeight;
            }

            GL11.glPushMatrix();
            // Vertices sit at texture pixel coordinates, so subtracting the scaled start of the
            // region puts its top left corner at guiLeft plus x and guiTop plus y; minV already
            // includes the row shift, so each row lands on the same spot. The id sets the depth.
            GL11.glTranslatef((float) CustomGuiScreen.guiLeft + this.xPosition - minU * (float) textureWidth * this.scale, (float) CustomGuiScreen.guiTop + this.yPosition - minV * (float) textureHeight * this.scale, (float) this.id);
            GL11.glScalef(this.scale, this.scale, 1.0f);
            this.texture.bind();
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            Tessellator tessellator = Tessellator.instance;
            tessellator.startDrawingQuads();
            tessellator.setNormal(1.0f, 1.0f, 1.0f);
            tessellator.setColorRGBA_F(red, green, blue, this.alpha);
            tessellator.addVertexWithUV(maxU * (float) textureWidth, maxV * (float) textureHeight, 0.0D, maxU, maxV);
            tessellator.addVertexWithUV(maxU * (float) textureWidth, minV * (float) textureHeight, 0.0D, maxU, minV);
            tessellator.addVertexWithUV(minU * (float) textureWidth, minV * (float) textureHeight, 0.0D, minU, minV);
            tessellator.addVertexWithUV(minU * (float) textureWidth, maxV * (float) textureHeight, 0.0D, minU, maxV);
            tessellator.draw();
            // Moves the label slightly forward in depth so it draws over the quad.
            GL11.glTranslated(0.0D, 0.0D, 0.1D);
            // Centres the label on the region horizontally, and vertically by assuming an 8-pixel
            // text height, in the same coordinates as the quad.
            this.drawCenteredString(fontRenderer, this.text, minU * (float) textureWidth + this.width / 2.0F, minV * (float) textureHeight + (this.height - 8.0F) / 2.0F, this.color);
            GL11.glPopMatrix();
        } else {
            GL11.glPushMatrix();
            GL11.glTranslatef((float) CustomGuiScreen.guiLeft + this.xPosition, (float) CustomGuiScreen.guiTop + this.yPosition, (float) this.id);
            GL11.glScalef(this.scale, this.scale, 1.0f);
            mc.getTextureManager().bindTexture(buttonTextures);
            int hoverState = this.getHoverState(this.hovered);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // The background is two halves: the left from the start of the strip and the right
            // ending at u 200, so the two halves join the ends of a 200-wide strip; the strip row
            // moves down 20 per hover state.
            this.drawTexturedRect(0.0F, 0.0F, 0, 46 + hoverState * 20, this.width / 2.0F, this.height);
            this.drawTexturedRect(this.width / 2.0F, 0.0F, 200.0F - this.width / 2.0F, 46 + hoverState * 20, this.width / 2.0F, this.height);
            this.mouseDragged(mc, mouseX, mouseY);
            int labelColor = 14737632;

            // A nonzero textColor overrides both the disabled and the hovered colour.
            if (this.textColor != 0) {
                labelColor = this.textColor;
            } else if (!this.enabled) {
                labelColor = 10526880;
            } else if (this.hovered) {
                labelColor = 16777120;
            }

            GL11.glTranslated(0.0D, 0.0D, 0.1D);
            this.drawCenteredString(fontRenderer, this.displayString, this.width / 2.0F, (this.height - 8.0F) / 2.0F, labelColor);
            GL11.glPopMatrix();
        }

        if (this.hovered && this.tooltip != null && this.tooltip.length > 0) {
            // Hands the tooltip to the screen given through setScreen, which must be called before
            // a hovered render with a tooltip.
            this.screen.hoverText = this.tooltip;
        }
    }

    @Override
    public ComponentData toData() {
        // Uses text when set, otherwise displayString, as the stored label.
        ButtonData data = new ButtonData(this.id, this.text != null ? this.text : this.displayString, this.xPosition, this.yPosition, this.width, this.height, this.texturePath, this.texOffsetX, this.texOffsetY);
        data.setHoverText(this.tooltip);
        data.setColor(this.color);
        data.setAlpha(this.alpha);
        return data;
    }

    @Override
    public boolean onClick(CustomGuiScreen gui, int mouseX, int mouseY, int mouseButton) {
        // hovered comes from the last render, so buttonClicked fires only for an enabled button
        // the mouse was over at that time.
        if (this.hovered && this.enabled) {
            gui.buttonClicked(this);
            return true;
        } else {
            return false;
        }
    }
}
