package unnamed;

/** The lighting mod's items, made at pre-init. */
public class ItemHolder {
    public static LightPlacerItem lightPlacer;
}
