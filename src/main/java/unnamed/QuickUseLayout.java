package unnamed;

/** The quick-use menu's ring: its slots, each one's angle, and its radii (reference pixels). */
public class QuickUseLayout {
    public static final int SLOT_COUNT = 8;
    public static final float SLOT_ANGLE = 360.0F / SLOT_COUNT;
    public static final float OUTER_RADIUS = 260.0F;
    public static final float INNER_RADIUS = 120.0F;
}
