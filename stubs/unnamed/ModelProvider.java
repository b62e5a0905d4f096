// Stand-in for the game's model-driven entity renderer (host: Minecraft). A living entity is drawn through the hooks
// a renderer may override: placed, turned, scaled, its texture bound, its model, the armour passes, its equipment
// (the render event), then its name tag pass (the overlay event).
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class ModelProvider extends EntityRendererBase {
    protected ModelBase mainModel;
    protected float shadowSize;

    public ModelProvider(ModelBase model, float shadowSize) {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    /** Runs the model for the entity at its age; the renderer stand-in draws nothing. */
    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof ChunkPos2 living) preRender(living, x, y, z, yaw, partialTicks);
        else mainModel.render(entity, 0.0F, 0.0F, entity.ticksExisted + partialTicks, 0.0F, 0.0F, 0.0625F);
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    /** The mob's pass. */
    public void preRender(ChunkPos2 entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving(entity, x, y, z, yaw, partialTicks);
    }

    /** The living entity's pass. */
    public void renderLiving(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (!(entity instanceof ChunkPos2 living)) return;
        GL11.glPushMatrix();
        renderModel(living, x, y, z);
        float age = getShadowStrength(living, partialTicks);
        rotateScaleTalking(living, age, yaw, partialTicks);
        scaleEntity(living, partialTicks);
        bindTexture(getEntityTexture(living));
        drawOverlays(living, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
        for (int pass = 0; pass < 4; pass++) getModelPass(living, pass, partialTicks);
        renderModelLayer(living, partialTicks);
        EventBusProvider.bus.post(new EntityRenderEvent(living, this, x, y, z));
        GL11.glPopMatrix();
        drawMarksFor(living, x, y, z);
        EventBusProvider.bus.post(new EntityRenderEvent.Overlay.Post(living, this, x, y, z));
    }

    /** Moves to the entity's position. */
    public void renderModel(ChunkPos2 entity, double x, double y, double z) {
        GL11.glTranslated(x, y, z);
    }

    /** The entity's age in ticks, which its model animates by. */
    public float getShadowStrength(ChunkPos2 entity, float partialTicks) {
        return entity.ticksExisted + partialTicks;
    }

    /** Turns the entity to its yaw. */
    public void rotateScaleTalking(ChunkPos2 entity, float age, float yaw, float partialTicks) {
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
    }

    /** How far a dying entity falls over, in degrees. */
    public float getAimOffset(ChunkPos2 entity) {
        return 90.0F;
    }

    /** Scales the entity before its model is drawn. */
    public void scaleEntity(ChunkPos2 entity, float partialTicks) {
    }

    /** Draws the main model. */
    public void drawOverlays(ChunkPos2 entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        mainModel.render(entity, limbSwing, limbSwingAmount, age, headYaw, headPitch, scale);
    }

    /** Which armour model the pass draws: -1 for none. */
    public int getModelPass(ChunkPos2 entity, int pass, float partialTicks) {
        return -1;
    }

    /** Draws what the entity holds. */
    public void renderModelLayer(ChunkPos2 entity, float partialTicks) {
    }

    /** The pass over the entity after its model: its name tag. */
    public void drawMarksFor(ChunkPos2 entity, double x, double y, double z) {
    }

    /** Whether the entity's name tag pass draws: with the HUD on, for an entity other than the camera, not hidden. */
    public boolean shouldRenderMarks(ChunkPos2 entity) {
        return Minecraft.getInstance().hudVisible && renderView.viewEntity != null && entity != renderView.viewEntity && !entity.isHidden();
    }
}
