package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** A player's walking and sprinting speed and jump boost, as the game server sets them; the game's until it does. */
public class MovementAttributes {
    private static final Map<EntityPlayer2, MovementAttributes> byPlayer = new WeakHashMap<>();

    public float baseSpeed = 0.1F;
    public float sprintSpeed = 0.13F;
    public int jumpBoost;

    /** The player's attributes, made on first use. */
    public static synchronized MovementAttributes of(EntityPlayer2 player) {
        return byPlayer.computeIfAbsent(player, p -> new MovementAttributes());
    }
}
