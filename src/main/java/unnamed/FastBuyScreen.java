package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The fast-buy bundles the game server last listed, and the station of the trader they are bought from (null for none). */
public class FastBuyScreen extends PlayerContext implements ClientModule {
    private final List<Bundle> bundles = new ArrayList<>();
    private Station station;

    public List<Bundle> getBundles() {
        return bundles;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
