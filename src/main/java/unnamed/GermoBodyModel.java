package unnamed;

/** The body of the Germo machines and the top of the Techne model: its model file, drawn whole. */
public class GermoBodyModel extends ItemModel {
    public GermoBodyModel() {
        super(new ResourceLocation("techne_block", "models/GermoBody.obj"));
    }
}
