// Stand-in for the game's player renderer (host: Minecraft's RenderPlayer): a player is drawn through the hooks a
// renderer may override: its skin bound, its model, the armour passes, its held item (by the item's renderer for the
// equipped view), its name tag pass, then the overlay event.
package unnamed;

public class LayerRenderer extends EntityRendererBase {
    /** The renderer's main model. */
    public ModelBase defaultModel = new HandModel(0.0F);
    /** The player's body model, and the two armour models. */
    public HandModel model = (HandModel) defaultModel;
    public HandModel modelFull = new HandModel(1.0F);
    public HandModel modelHalf = new HandModel(0.5F);

    public void setRegistry(RenderRegistry3 registry) {
        renderView = registry;
    }

    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        if (!(entity instanceof EntityPlayer2 player)) return;
        float age = player.ticksExisted + partialTicks;
        bindTexture(getEntityTexture(player));
        model.render(player, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
        renderLayers(player, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
        for (int pass = 0; pass < 4; pass++) getRenderPass(player, pass, partialTicks);
        renderHeldItem(player);
        EventBusProvider.bus.post(new EntityRenderEvent(player, this, x, y, z));
        renderNameTag(player, x, y, z);
        EventBusProvider.bus.post(new EntityRenderEvent.Overlay.Post(player, this, x, y, z));
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    /** Drawn after the player's model. */
    public void renderLayers(ChunkPos2 entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
    }

    /** Which armour model the pass draws: -1 for none. */
    public int getRenderPass(EntityPlayer2 player, int pass, float partialTicks) {
        return -1;
    }

    /** The name tag over the player. */
    public void renderNameTag(ChunkPos2 entity, double x, double y, double z) {
    }

    /** A line of text over the player. */
    public void renderLabel(EntityPlayer2 player, double x, double y, double z, String text, float scale, double distance) {
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        return entity instanceof EntityPlayer2 player ? player.getTexture() : null;
    }

    /** The player's arm in first person. */
    public void renderHeldItems(EntityPlayer2 player) {
        model.north.render(0.0625F);
    }
}
