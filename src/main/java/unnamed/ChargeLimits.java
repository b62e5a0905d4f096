package unnamed;

/** The charge a charged item's heat counts up to, and the cooldown a quick-use item's overlay counts down from. */
public class ChargeLimits {
    public static final int MAX_CHARGE = 180;
    public static final int MAX_COOLDOWN = 180;
}
