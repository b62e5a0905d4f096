/*
 * Renders an outpost creature with a plain ModelBase and one fixed texture. doRender draws the
 * model inside a pushed matrix, and doRenderExtras draws nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws an outpost creature: its model at its position with the creature texture.
 */
public class OutpostEntityRenderer extends ModelProvider {
    private static final ResourceLocation TEXTURE = new ResourceLocation("metro:textures/entity/outpost_creature.png");

    public OutpostEntityRenderer() {
        super(new ModelBase(), 0.5F);
    }

    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        // Rotates about the vertical axis by 180 minus yaw, so a yaw of 0 gives a half turn.
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        // Passes the age plus partial ticks as the animation time, and 0.0625, a sixteenth, as the
        // scale per model unit.
        mainModel.render(entity, 0.0F, 0.0F, entity.ticksExisted + partialTicks, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        return TEXTURE;
    }
}
