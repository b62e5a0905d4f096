package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The zones the player is in, and those it was in before the last change (HudOverlay.setZones). */
public class ZoneTracker {
    public static List<ZoneType> currentZones = new ArrayList<>();
    public static List<ZoneType> previousZones = new ArrayList<>();
}
