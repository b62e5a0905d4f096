/*
 * Draws the Germa block. renderTileEntityAt casts the tile to GermaTileEntity, and
 * renderGermaBlock reads the block metadata to place and turn a frame model. It then turns the
 * body model by the tile's angle for its current facing and draws it on top. Both models share one
 * texture, and the second pass draws nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GermaBlockRenderer extends TileEntityRenderer {

    public static final ResourceLocation germaTexture = new ResourceLocation("techne_block", "textures/blocks/Germa.png");
    private final ItemModel germaBodyModel = new ItemModel(new ResourceLocation("techne_block", "models/Germa.obj"));
    private final ItemModel germaFrameModel = new ItemModel(new ResourceLocation("techne_block", "models/GermaRamka.obj"));


    @Override
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float t) {
        renderGermaBlock((GermaTileEntity) tileEntity, x, y, z, t);
    }

    @Override
    public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float t) {

    }

    private void renderGermaBlock(GermaTileEntity tile, double x, double y, double z, float t) {
        int meta = tile.getWorld().getBlockMetadata(tile.xCoord, tile.yCoord, tile.zCoord);

        // The push here and the pop at the end keep every translate, rotate and scale below from
        // leaking into later drawing.
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

//      offset and rotation by metadata
        if(meta == 0) GL11.glTranslatef(0.3F, 0F, 0.1F);
        // Each quarter turn below swings the model about its origin, so each metadata value gets
        // its own shift to land the model inside the block. For example, meta 2 shifts by (0.7, 0,
        // 0.9) and then turns by -180 degrees.
        if(meta == 1) GL11.glTranslatef(0.9F, 0F, 0.3F);
        if(meta == 2) GL11.glTranslatef(0.7F, 0F, 0.9F);
        if(meta == 3) GL11.glTranslatef(0.1F, 0F, 0.7F);
        // Turns by -90 degrees per metadata step about Y, so meta 3 gives -270. The 180-degree
        // turn about Z then flips the X and Y axes for everything drawn after it.
        GL11.glRotatef(90.0f * -meta, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);

//      frame model
        bindTexture(germaTexture);
        // The scale is set before the frame is drawn, so it also applies to the body drawn later.
        GL11.glScalef(0.53f, 0.53f, 0.55f);
        germaFrameModel.renderAll();

//      rotation of the body for the current facing
        if ((tile.facingDegrees) == 90) {
            // Only the angle that matches facingDegrees is applied, on top of the frame transform,
            // so the body swings relative to the frame. A facing outside 0, 90, 180 and 270 leaves
            // the body unturned.
            GL11.glRotatef(tile.partAngle90, 0.0f, 1.0f, 0.0f);
        }
        if ((tile.facingDegrees) == 0) {
            GL11.glRotatef(tile.partAngle0, 0.0f, 1.0f, 0.0f);
        }
        if ((tile.facingDegrees) == 180) {
            GL11.glRotatef(tile.partAngle180, 0.0f, 1.0f, 0.0f);
        }
        if ((tile.facingDegrees) == 270) {
            GL11.glRotatef(tile.partAngle270, 0.0f, 1.0f, 0.0f);
        }

//      body model
        germaBodyModel.renderAll();

        GL11.glPopMatrix();

    }
}
