package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** How long a player is safe from other players after spawning: the game server sends when it ends. */
public class SpawnProtection {
    private static final Map<EntityPlayer2, SpawnProtection> byPlayer = new WeakHashMap<>();

    /** When the protection ends, in milliseconds since the epoch. */
    public long endTime;

    /** The player's protection, made on first use. */
    public static synchronized SpawnProtection get(EntityPlayer2 player) {
        return byPlayer.computeIfAbsent(player, p -> new SpawnProtection());
    }

    /** Whole seconds left, rounded up; 0 once it has ended. */
    public int getSecondsLeft() {
        long left = endTime - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }
}
