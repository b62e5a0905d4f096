package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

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

    /** The names of the stations the faction holds now, one a line, in the order MetroFaction lists the stations. */
    public String getStations(MetroFaction faction) {
        return Arrays.stream(MetroFaction.values()).filter(listed -> listed != MetroFaction.NONE)
                .flatMap(listed -> Arrays.stream(MetroFaction.getStations(listed).split("\n")))
                .filter(name -> byName.get(name).getFaction() == faction).collect(Collectors.joining("\n"));
    }

    /** The station of the name, or null. */
    public MetroStation find(String name) {
        return byName.get(name);
    }
}
