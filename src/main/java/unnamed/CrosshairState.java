package unnamed;

/** Whether the HUD hides the crosshair (while the player aims with no screen open). */
public class CrosshairState {
    public static boolean hidden;
}
