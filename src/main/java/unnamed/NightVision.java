package unnamed;

/** Whether the player's night vision device is on. */
public class NightVision {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        NightVision.enabled = enabled;
    }
}
