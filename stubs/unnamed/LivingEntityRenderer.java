// Stand-in for the game's biped mob renderer (host: Minecraft). Rendering runs the pre-render hook, binds the entity's
// texture, runs the current model and the four armour passes, then draws the held item through its item's renderer, and
// posts the living entity render event.
package unnamed;

public abstract class LivingEntityRenderer extends EntityRendererBase {
    public ModelBase currentModel;
    public HandModel mainModel;
    public HandModel innerModel;
    public HandModel outerModel;
    public float shadowSize;

    public LivingEntityRenderer(HandModel model, float shadowSize, float scale) {
        this.currentModel = model;
        this.mainModel = model;
        this.shadowSize = shadowSize;
        initModels();
    }

    /** Creates the armour models. */
    public void initModels() {
        innerModel = new HandModel(1.0F);
        outerModel = new HandModel(0.5F);
    }

    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving(entity, partialTicks);
    }

    public void doRender(ChunkPos2 entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving(entity, partialTicks);
    }

    private void renderLiving(Entity entity, float partialTicks) {
        preRenderCallback(entity, partialTicks);
        bindTexture(getEntityTexture(entity));
        currentModel.render(entity, 0.0F, 0.0F, entity.ticksExisted + partialTicks, 0.0F, 0.0F, 0.0625F);
        for (int pass = 0; pass < 4; pass++) {
            shouldRenderPass(entity, pass, partialTicks);
        }
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    public void preRenderCallback(Entity entity, float partialTicks) {
    }

    public void preRenderCallbackLiving(ChunkPos2 entity, float partialTicks) {
    }

    /** Which armour model, if any, the pass draws: -1 for none. */
    public int shouldRenderPass(Entity entity, int pass, float partialTicks) {
        return -1;
    }

    public int shouldRenderPassLiving(ChunkPos2 entity, int pass, float partialTicks) {
        return -1;
    }

    public void applyLimbSwingBob(ChunkPos2 entity, float ageInTicks, float yaw, float partialTicks) {
    }

    public ResourceLocation getLivingEntityTexture(Entity entity) {
        return null;
    }

    public LivingEntityRenderer(HandModel model, float shadowSize) {
        this(model, shadowSize, 1.0F);
    }

    /** Draws the living entity, then what it holds and wears, then posts the render event. */
    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof Entity living) renderLiving(living, partialTicks);
        if (entity instanceof ChunkPos2 living) {
            renderEquipment(living, partialTicks);
            EventBusProvider.bus.post(new EntityRenderEvent(living, this, x, y, z));
        }
    }

    /** Draws what the entity holds, as the game's biped renderer does (what it wears: nothing here). */
    public void renderEquipment(ChunkPos2 entity, float partialTicks) {
        renderHeldItem(entity);
    }
}
