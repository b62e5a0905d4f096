/*
 * Draws one textured quad for an OverlayTextureData. The texture is looked up once when the
 * element is built. Each frame, render places the element, tints it and maps the data's source
 * rectangle to UVs.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/** A texture region on the element canvas, at its place, tinted, with its alpha, scale and rotation. */
public class OverlayTexture extends DataOverlayElement<OverlayTextureData> {
    private final LayerTexture texture;

    private OverlayTexture(OverlayTextureData data) {
        super(data);
        this.texture = LayerRegistry.getTexture(data.getTexture());
    }

    public static OverlayTexture fromData(OverlayTextureData data) {
        return new OverlayTexture(data);
    }

    /** Draws nothing while the texture is not loaded. */
    @Override
    public void render(Minecraft mc, float partialTicks) {
        if (!texture.isLoaded()) {
            return;
        }
        int color = data.getColor();
        GL11.glPushMatrix();
        place();
        texture.bind();
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        // Splits the 0xRRGGBB colour into 0 to 1 channels and uses the data's alpha.
        tessellator.setColorRGBA_F((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, data.getAlpha());
        // A UV is a texel offset divided by the texture size. For example, a 32 by 16 region at
        // (64, 0) in a 256 by 256 texture spans u 0.25 to 0.375 and v 0 to 0.0625.
        float minU = (float) data.getTextureX() / texture.getWidth();
        float minV = (float) data.getTextureY() / texture.getHeight();
        float maxU = minU + (float) data.getWidth() / texture.getWidth();
        float maxV = minV + (float) data.getHeight() / texture.getHeight();
        tessellator.addVertexWithUV(0, data.getHeight(), 0, minU, maxV);
        tessellator.addVertexWithUV(data.getWidth(), data.getHeight(), 0, maxU, maxV);
        tessellator.addVertexWithUV(data.getWidth(), 0, 0, maxU, minV);
        tessellator.addVertexWithUV(0, 0, 0, minU, minV);
        tessellator.draw();
        GL11.glPopMatrix();
    }
}
