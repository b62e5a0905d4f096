package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector3f;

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

    /**
     * The parts, each a compound of the "Parts" list: its model's name ("model"), how it was placed ("type", a render
     * type's name), its translation in the block ("x", "y", "z"), rotation in degrees ("rotX", "rotY", "rotZ") and scale
     * ("scaleX", "scaleY", "scaleZ"). They replace the parts it had; a part of a model the model list lacks is left out.
     */
    @Override
    public void readFromNBT(NbtCompound tag) {
        parts.clear();
        ValueList list = tag.getList("Parts", 10);
        for (int i = 0; i < list.size(); i++) {
            NbtCompound part = list.get(i);
            BlockModel model = ModelLoader3.getModel(part.getString("model"));
            BlockBase.RenderType type = renderType(part.getString("type"));
            if (model != null && type != null) {
                parts.add(new BlockEntityPart(this, model, type, new Vector3f(part.getFloat("x"), part.getFloat("y"), part.getFloat("z")),
                        new Vector3f(part.getFloat("rotX"), part.getFloat("rotY"), part.getFloat("rotZ")), new Vector3f(part.getFloat("scaleX"), part.getFloat("scaleY"), part.getFloat("scaleZ"))));
            }
        }
    }

    private static BlockBase.RenderType renderType(String name) {
        for (BlockBase.RenderType type : BlockBase.RenderType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** The game server's update of the block: its data read as saved data. */
    @Override
    public void applyTask(NetworkManager connection, ChunkTask task) {
        readFromNBT(task.getData());
    }
}
