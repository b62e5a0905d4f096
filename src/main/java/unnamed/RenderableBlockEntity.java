package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The tile entity of a model block: the model parts placed in it, and its input and output anchors. */
public class RenderableBlockEntity extends AnimatedEntity {
    private final List<BlockEntityPart> parts = new ArrayList<>();
    private final List<RenderablePart> inputs = new ArrayList<>();
    private final List<RenderablePart> outputs = new ArrayList<>();
    public boolean renderable = true;

    public List<BlockEntityPart> getParts() {
        return parts;
    }

    public List<RenderablePart> getInputs() {
        return inputs;
    }

    public List<RenderablePart> getOutputs() {
        return outputs;
    }

    public boolean isRenderable() {
        return renderable;
    }
}
