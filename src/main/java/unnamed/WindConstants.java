package unnamed;

/** How strongly the wind sways foliage: the usual strength, and what rain adds to it. */
public class WindConstants {
    public static final double BASE_STRENGTH = 0.5;
    public static final double RAIN_STRENGTH = 0.5;
}
