/*
 * Draws the Germo body and a sliding lid for a GermoOneTileEntity. The origin is moved to the
 * block centre and raised, and metadata picks an offset and a quarter turn. The body is drawn
 * first, then the lid is shifted by 3.3 times the tile's lid value and drawn, with both models
 * sharing one texture.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GermoOneRenderer extends TileEntityRenderer {

    public static final GermoBodyModel bodyModel = new GermoBodyModel();
    public static final GermoLidModel lidModel = new GermoLidModel();

    public static final ResourceLocation germoTexture = new ResourceLocation("techne_block", "textures/blocks/ModelGermo1.png");

    @Override
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float t) {
        renderGermoOne((GermoOneTileEntity) tileEntity, x, y, z, t);
    }

    @Override
    public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float t) {

    }

    private void renderGermoOne(GermoOneTileEntity tile, double x, double y, double z, float t) {
        int meta = tile.getWorld().getBlockMetadata(tile.xCoord, tile.yCoord, tile.zCoord);
        // prevLidAngle cancels out of this sum, so i equals tile.lidAngle, which
        // GermoOneTileEntity keeps between 0 and 1.
        float i = tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle);

        GL11.glPushMatrix();

        // Folds the block position and the centring offset into a single float translation.
        GL11.glTranslatef((float) x + 0.5F, (float) y + 1.5F, (float) z + 0.5F);

//      offset and rotation by metadata
        if(meta == 0) GL11.glTranslatef(0F, -1F, 2F);
        if(meta == 1) GL11.glTranslatef(-2F, -1F, 0F);
        if(meta == 2) GL11.glTranslatef(0F, -1F, -2F);
        if(meta == 3) GL11.glTranslatef(2F, -1F, 0F);
        // Turns +90 degrees per metadata step, the opposite direction to GermoLeftRenderer; for
        // example, meta 2 gives 180 degrees.
        GL11.glRotatef(90.0f * meta, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
//      body model
        bindTexture(germoTexture);
        bodyModel.renderAll();
//      lid model
        GL11.glTranslatef(0F, -3.3F * i, 0F);
        // The translation just before this is applied after the Z flip, so -3.3 * i moves the lid
        // upward in world space. For example, a lidAngle of 0.5 lifts it 1.65 blocks.
        lidModel.renderAll();

        GL11.glPopMatrix();

    }
}
