package unnamed;

/** The registry names of the items the client's packets single out. */
public class ItemTypes {
    /** The armour whose variant the armour cycle packet steps through. */
    public static final String CYCLE_ARMOR = "cycle_armor";
}
