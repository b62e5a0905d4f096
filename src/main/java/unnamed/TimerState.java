package unnamed;

/** When the cooldown of the last quick-used item ends (milliseconds since the epoch); the HUD's bar runs until then. */
public class TimerState {
    public static long endTime;
}
