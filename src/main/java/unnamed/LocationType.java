package unnamed;

/** The kind of place a player is at. */
public enum LocationType {
    STATION, OUTPOST
}
