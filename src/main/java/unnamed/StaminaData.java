package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** A player's stamina and its most, as the game server sends them. */
public class StaminaData {
    private static final Map<EntityPlayer2, StaminaData> byPlayer = new WeakHashMap<>();

    public float stamina = 100.0F;
    public float maxStamina = 100.0F;

    /** The player's stamina, made on first use. */
    public static synchronized StaminaData forPlayer(EntityPlayer2 player) {
        return byPlayer.computeIfAbsent(player, p -> new StaminaData());
    }
}
