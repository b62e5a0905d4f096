package unnamed;

/** An entity as the scripts see it. */
public interface EntityApi {
    /** Its kind, one of EntityTypes. */
    int getType();

    /** Whether it is of the kind: its own or one it counts among. */
    boolean typeOf(int type);

    String getTypeName();

    /** The game's entity. */
    EntityPlayer getMCEntity();
}
