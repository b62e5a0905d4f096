package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The player's restricted area: the factions it belongs to and the seconds until a player staying in it is killed. */
public class RegionInfo implements ClientModule {
    private int killCountdown;
    private List<MetroFaction> factions = new ArrayList<>();

    public int getKillCountdown() {
        return killCountdown;
    }

    public List<MetroFaction> getFactions() {
        return factions;
    }

    public void set(int killCountdown, List<MetroFaction> factions) {
        this.killCountdown = killCountdown;
        this.factions = factions;
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
