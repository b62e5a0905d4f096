/*
 * Draws the Germo base. renderTileEntityAt casts the tile to GermoBaseTileEntity, and
 * renderGermoBase shifts the arm model by a fixed offset, turns it by metadata and draws it with
 * the left-part texture. The second pass draws nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GermoBaseRenderer extends TileEntityRenderer {

    public static final GermoArmModel baseModel = new GermoArmModel();

    public static final ResourceLocation germoTexture = new ResourceLocation("techne_block", "textures/blocks/ModelGermoLeft.png");

    @Override
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float t) {
        renderGermoBase((GermoBaseTileEntity) tileEntity, x, y, z, t);
    }

    @Override
    public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float t) {

    }

    private void renderGermoBase(GermoBaseTileEntity tile, double x, double y, double z, float t) {
        int meta = tile.getWorld().getBlockMetadata(tile.xCoord, tile.yCoord, tile.zCoord);
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

//      offset and rotation by metadata
        GL11.glTranslatef(-1.2F, -1.5F, -0.8F);
        // The turn is 90 degrees per meta step, so meta 1, 2 and 3 give 90, 180 and 270. These
        // are quarter turns.
        GL11.glRotatef(90f * meta, 0.0f, 1.0f, 0.0f);
        // The 180-degree turn about Z flips the X and Y axes, so the model is drawn upside down
        // relative to the block's axes.
        GL11.glRotatef(180f, 0.0f, 0.0f, 1.0f);
//      arm model
        bindTexture(germoTexture);
        baseModel.renderAll();
        // A zero translation leaves the matrix unchanged before the pop.
        GL11.glTranslatef(0F, 0F, 0F);

        GL11.glPopMatrix();

    }
}
