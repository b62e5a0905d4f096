package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** Where a player is, as the game server last said: the kind of place. */
public class LocationTracker {
    private static final Map<EntityPlayer, LocationTracker> trackers = new WeakHashMap<>();

    private LocationType type = LocationType.STATION;

    public static synchronized LocationTracker forState(EntityPlayer player) {
        return trackers.computeIfAbsent(player, key -> new LocationTracker());
    }

    public LocationType getType() {
        return type;
    }

    public void setType(LocationType type) {
        this.type = type;
    }
}
