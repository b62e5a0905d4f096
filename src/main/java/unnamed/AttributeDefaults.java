package unnamed;

/** Attribute values the goals put back after changing them for a while. */
public class AttributeDefaults {
    /** The follow range a goal restores after a path request with its own range. */
    public static final double FOLLOW_RANGE = MobAttributes.FOLLOW_RANGE.defaultValue;
}
