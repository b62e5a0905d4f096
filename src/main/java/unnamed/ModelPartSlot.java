package unnamed;

/** A biped model slot of the NPC renderer: it draws the model set in it, for the entity set in it, in its own place. */
public class ModelPartSlot extends HandModel {
    public ModelBase model;
    public ChunkPos2 entity;
    /** True while an overlay layer is drawn over the model. */
    public boolean overlayPass;

    public ModelPartSlot(float inflation, int type) {
        super(inflation);
    }

    @Override
    public void render(EntityPlayer entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
        if (model != null) {
            model.render(this.entity, limbSwing, swingAmount, age, headYaw, headPitch, scale);
        } else {
            super.render(entity, limbSwing, swingAmount, age, headYaw, headPitch, scale);
        }
    }
}
