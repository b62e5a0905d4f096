package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map's state: the waypoints the game server last sent (MapWaypointsPacket replaces them).
 */
public class MapData implements ClientModule {
    private final List<OutpostMarker> waypoints = new CopyOnWriteArrayList<>();

    public List<OutpostMarker> getWaypoints() {
        return waypoints;
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }

    private List<MapStation> stations = new CopyOnWriteArrayList<>();

    /** The stations the game server last sent for the map. */
    public List<MapStation> getStations() {
        return stations;
    }

    public void setStations(List<MapStation> stations) {
        this.stations = new CopyOnWriteArrayList<>(stations);
    }
}
