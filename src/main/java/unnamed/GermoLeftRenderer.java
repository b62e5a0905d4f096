/*
 * Draws one arm of the Germo machine for a GermoTileEntity. The block is centred and raised, then
 * the metadata picks a one-block drop, a two-block sideways offset and a quarter turn. The arm
 * model is drawn with the left texture, and the second pass draws nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GermoLeftRenderer extends TileEntityRenderer {

    public static final GermoBodyModel bodyModel = new GermoBodyModel();
    public static final GermoArmModel armModel = new GermoArmModel();

    public static final ResourceLocation germoLeftTexture = new ResourceLocation("techne_block", "textures/blocks/ModelGermoLeft.png");

    @Override
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float t) {
        renderGermoPart((GermoTileEntity) tileEntity, x, y, z, t);
    }

    @Override
    public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float t) {

    }

    private void renderGermoPart(GermoTileEntity tile, double x, double y, double z, float t) {
        int meta = tile.getWorld().getBlockMetadata(tile.xCoord, tile.yCoord, tile.zCoord);
        float i = tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle);
        float j = tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle) * 2.0F;

        // The push and the matching pop keep the translations and rotations local to this part.
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

//      offset and rotation by metadata
        GL11.glTranslatef(0.5F, 1.5F, 0.5F);
        // After the (0.5, 1.5, 0.5) centring shift, each metadata value drops by 1 and moves 2
        // along one horizontal axis. For example, meta 1 ends at (-1.5, 0.5, 0.5) relative to the
        // block.
        if(meta == 0) GL11.glTranslatef(0F, -1F, 2F);
        if(meta == 1) GL11.glTranslatef(-2F, -1F, 0F);
        if(meta == 2) GL11.glTranslatef(0F, -1F, -2F);
        if(meta == 3) GL11.glTranslatef(2F, -1F, 0F);
        // Turns -90 degrees per metadata step, the opposite direction to GermoOneRenderer's turn.
        GL11.glRotatef(90.0f * -meta, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
//      arm model
        bindTexture(germoLeftTexture);
        armModel.renderAll();
        GL11.glTranslatef(0F, 0F, 0F);

        GL11.glPopMatrix();

    }
}
