package unnamed;

/** The zone the local player is in, read from the zones ZoneTracker keeps as the game server last told. */
public class PlayerZones {
    private static final PlayerZones LOCAL = new PlayerZones();

    public static PlayerZones of(EntityPlayer player) {
        return LOCAL;
    }

    /** The safe zone when the player is in it, else the first zone the player is in; null in none. */
    public ZoneType getZone() {
        return ZoneTracker.currentZones.contains(ZoneType.SAVEZONE) ? ZoneType.SAVEZONE
                : ZoneTracker.currentZones.stream().findFirst().orElse(null);
    }
}
