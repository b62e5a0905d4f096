package unnamed;

/** The arm of the Germo machines: its model file, drawn whole. */
public class GermoArmModel extends ItemModel {
    public GermoArmModel() {
        super(new ResourceLocation("techne_block", "models/GermoArm.obj"));
    }
}
