package unnamed;

/** The kinds of entity the scripts tell apart. */
public class EntityTypes {
    public static final int ENTITY = 0;
    public static final int PLAYER = 1;
    public static final int LIVING = 2;
    public static final int SECONDARY = 3;
}
