package unnamed;

/** The bottom of the Techne model: its model file, drawn whole. */
public class TechneModel extends ItemModel {
    public TechneModel() {
        super(new ResourceLocation("techne_block", "models/TechneModel.obj"));
    }
}
