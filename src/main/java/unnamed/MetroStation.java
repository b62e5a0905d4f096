package unnamed;

/** A station of the metro and the faction that holds it. */
public class MetroStation {
    private final String name;
    private MetroFaction faction;

    public MetroStation(String name, MetroFaction faction) {
        this.name = name;
        this.faction = faction;
    }

    public String getName() {
        return name;
    }

    public MetroFaction getFaction() {
        return faction;
    }

    public void setFaction(MetroFaction faction) {
        this.faction = faction;
    }
}
