package unnamed;

/** Loads model parts from .tlo resources. */
public class ModelLoader {
    public static ModelPart load(ResourceLocation location) {
        return new ModelPart(location);
    }
}
