package unnamed;

/**
 * One part of a mob model, read from its .tlo resource: it draws the triangles of every part the file holds. A missing
 * resource gives a part that draws nothing.
 */
public class ModelPart {
    public final ResourceLocation location;
    public final ModelData data;

    public ModelPart(ResourceLocation location) {
        this.location = location;
        this.data = new ModelLoader(location).load();
    }

    /** Draws the triangles of every part of the file through the model buffer. */
    public void drawPart() {
        data.parts.values().forEach(RenderManager.getBuffer(false)::draw);
    }
}
