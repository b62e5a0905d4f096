package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The metro's stations by name, each first held by the faction that MetroFaction lists it under. */
public class MetroStationRegistry {
    public static final MetroStationRegistry instance = new MetroStationRegistry();

    private final Map<String, MetroStation> byName = new ConcurrentHashMap<>();

    private MetroStationRegistry() {
        for (MetroFaction faction : MetroFaction.values()) {
            if (faction != MetroFaction.NONE) {
                for (String name : MetroFaction.getStations(faction).split("\n")) {
                    byName.put(name, new MetroStation(name, faction));
                }
            }
        }
    }

    /** The station of the name, or null. */
    public MetroStation find(String name) {
        return byName.get(name);
    }
}
