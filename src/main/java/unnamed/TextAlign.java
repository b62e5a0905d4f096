package unnamed;

/**
 * Where text stands against its x.
 */
public class TextAlign {
    public enum Alignment {
        LEFT,
        CENTERED,
        RIGHT
    }
}
