/*
 * Holds a canvas label's text, read from the compound's "label" string after the base data.
 * getType reports kind 1, matching OverlayData's switch.
 */
package unnamed;

/** An overlay label's data (kind 1): its text. */
public class OverlayLabelData extends ComponentData implements BaseOverlayComponentData {
    private String label = "";

    @Override
    public void readNbt(NbtCompound compound) {
        super.readNbt(compound);
        label = compound.getString("label");
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getType() {
        return 1;
    }
}
