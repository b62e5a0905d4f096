package unnamed;

/**
 * The human NPC's renderer: its body model and the two armour models, each a slot that may draw another entity's model
 * in its place.
 */
public class BaseRenderer extends EntityMarkerRenderer {
    public final ModelBase slotA;
    public final ModelBase slotB;
    public final ModelBase slotC;
    /** The model and entity the NPC is drawn as, while it looks like another entity. */
    public LayerModelState state;

    public BaseRenderer(ModelPartSlot body, ModelPartSlot armour, ModelPartSlot innerArmour) {
        super(body, 0.5F);
        slotA = body;
        slotB = armour;
        slotC = innerArmour;
    }

    public HandModel getHandModel() {
        return (HandModel) slotA;
    }

    @Override
    public void preRender(ChunkPos2 entity, double x, double y, double z, float yaw, float partialTicks) {
        renderProjectile((BadgeSource) entity, x, y, z, yaw, partialTicks);
    }

    /** Draws the NPC. */
    public void renderProjectile(BadgeSource npc, double x, double y, double z, float yaw, float partialTicks) {
        super.preRender(npc, x, y, z, yaw, partialTicks);
    }

    @Override
    public int getModelPass(ChunkPos2 entity, int pass, float partialTicks) {
        return getRenderPass(entity, pass, partialTicks);
    }

    /** The NPC's armour pass: none, the client draws worn armour with its own models. */
    public int getRenderPass(Entity entity, int pass, float partialTicks) {
        return -1;
    }
}
