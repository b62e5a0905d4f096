package unnamed;

/** Redstone power levels. */
public class RedstoneUtil {
    /** A property's value as a power level, 0 to 15. */
    public static int toPower(int value) {
        return Math.max(0, Math.min(15, value));
    }
}
