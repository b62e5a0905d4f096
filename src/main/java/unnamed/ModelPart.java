package unnamed;

/**
 * One part of a mob model, read from a .tlo resource. The resources are not shipped, so a part holds no mesh and
 * draws nothing.
 */
public class ModelPart {
    public final ResourceLocation location;

    public ModelPart(ResourceLocation location) {
        this.location = location;
    }

    public void drawPart() {
    }
}
