/*
 * Draws a TechneTileEntity as two models that share one texture. The origin is moved to the block
 * centre and lowered by 1.5, turned 90 degrees per metadata step and flipped about Z. The top
 * model is drawn, then a further shift places the second model.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TechneModelRenderer extends TileEntityRenderer {

    public static final GermoBodyModel topModel = new GermoBodyModel();
    public static final TechneModel bottomModel = new TechneModel();

    public static final ResourceLocation modelTexture = new ResourceLocation("techne_block", "textures/blocks/model_techne.png");

    @Override
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float t) {
        renderTechneModel((TechneTileEntity) tileEntity, x, y, z, t);
    }

    @Override
    public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float t) {

    }

    private void renderTechneModel(TechneTileEntity tile, double x, double y, double z, float t) {
        int meta = tile.getWorld().getBlockMetadata(tile.xCoord, tile.yCoord, tile.zCoord);
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glTranslatef(0.5F, -1.5F, 0.5F);
        GL11.glRotatef(90.0f * meta, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
        bindTexture(modelTexture);
        topModel.renderAll();
        // Because of the 180-degree Z turn, this -3 shift on Y moves the second model 3 blocks
        // upward in world space relative to the first.
        GL11.glTranslatef(0F, -3F, 0F);
        bottomModel.renderAll();
        GL11.glPopMatrix();
    }
}
