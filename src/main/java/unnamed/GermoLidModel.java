package unnamed;

/** The lid of the Germo machine: its model file, drawn whole. */
public class GermoLidModel extends ItemModel {
    public GermoLidModel() {
        super(new ResourceLocation("techne_block", "models/GermoLid.obj"));
    }
}
