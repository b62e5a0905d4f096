package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A wire's tile entity: one of the wire's two parts, its state kept as named properties that the game server's data
 * sets, with the other part, its partner, in the same data.
 */
public class RedstoneWire extends AnimatedEntity {
    /** facing (a side's index, 2 to 5), flipped, shape (an index of Shapes.list), connected, powered (0 or 1), light and power (0 to 15). */
    public static final String[] properties = {"facing", "flipped", "shape", "connected", "powered", "light", "power"};

    private final Map<String, Integer> values = new HashMap<>();
    private RedstoneWire partner;

    public boolean hasProperty(String property) {
        return values.containsKey(property);
    }

    public int getProperty(String property) {
        return values.getOrDefault(property, 0);
    }

    public boolean isConnected() {
        return getProperty(properties[3]) != 0;
    }

    public String getShapeKey() {
        return Shapes.list.get(WireLogic.getShape(this));
    }

    public RedstoneWire getPartner() {
        return partner;
    }

    /** The game server's update of the wire: its data read as saved data. */
    @Override
    public void applyTask(NetworkManager connection, ChunkTask task) {
        readFromNBT(task.getData());
    }

    /** The part's properties, each under its name, and its partner's under "partner". */
    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        for (String property : properties) {
            if (tag.hasKey(property)) values.put(property, tag.getInt(property));
        }
        if (tag.hasKey("partner")) {
            partner = new RedstoneWire();
            partner.readFromNBT(tag.getCompound("partner"));
        }
    }
}
