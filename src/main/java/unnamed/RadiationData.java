package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** A player's radiation level, as the game server sends it. */
public class RadiationData {
    private static final Map<EntityPlayer2, RadiationData> byPlayer = new WeakHashMap<>();

    public float level;

    /** The player's radiation, made on first use. */
    public static synchronized RadiationData of(EntityPlayer2 player) {
        return byPlayer.computeIfAbsent(player, p -> new RadiationData());
    }

    public float getLevel() {
        return level;
    }
}
