package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The element canvas's layout: the data of its elements, read from the compound's "components" list. */
public class OverlayData {
    private final List<OverlayComponentData> components = new ArrayList<>();

    /** Each entry's "type" says its kind; entries of an unknown kind are kept and left to the canvas. */
    public OverlayData readFromNbt(NbtCompound compound) {
        components.clear();
        ValueList list = compound.getList("components", 10);
        for (int i = 0; i < list.size(); i++) {
            NbtCompound entry = list.get(i);
            ComponentData data = switch (entry.getInt("type")) {
                case 0 -> new OverlayTextureData();
                case 1 -> new OverlayLabelData();
                case 2 -> new OverlayLineData(0, 0, 0, 0, 0, 0, 0);
                default -> null;
            };
            if (data != null) {
                data.readNbt(entry);
                components.add((OverlayComponentData) data);
            }
        }
        return this;
    }

    public List<OverlayComponentData> getComponents() {
        return components;
    }
}
