// Stand-in for the mod loader's entity registry (host: Forge/FML).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRegistry {
    public static final Map<Class<? extends EntityPlayer>, String> NAMES = new LinkedHashMap<>();
    public static final Map<Class<? extends EntityPlayer>, Integer> IDS = new LinkedHashMap<>();
    private static int nextId;

    public static void register(Class<? extends EntityPlayer> type, String name, int id) {
        NAMES.put(type, name);
        IDS.put(type, id);
    }

    /** Registers with a spawn egg of the two colours; the stand-in keeps no eggs. */
    public static void register(Class<? extends EntityPlayer> type, String name, int id, int eggBackground, int eggForeground) {
        register(type, name, id);
    }

    public static int nextId() {
        return nextId++;
    }

    /** Registers a mod's entity with its tracking range and update frequency; the stand-in keeps the name and id. */
    public static void register(Class<? extends EntityPlayer> type, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        register(type, name, id);
    }
}
