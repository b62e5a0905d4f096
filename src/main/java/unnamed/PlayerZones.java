package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** The zone a player is in, as the game server last told; null until it tells. */
public class PlayerZones {
    private static final Map<EntityPlayer, PlayerZones> ZONES = new WeakHashMap<>();
    private ZoneType zone;

    public static synchronized PlayerZones of(EntityPlayer player) {
        return ZONES.computeIfAbsent(player, key -> new PlayerZones());
    }

    public ZoneType getZone() {
        return zone;
    }

    public void setZone(ZoneType zone) {
        this.zone = zone;
    }
}
