package unnamed;

/** The map's popups: the one shown and the confirmation waiting; while either is set the map takes no drags or hovers. */
public class MapPopups {
    public static PopupDialog active;
    public static ConfirmPopup pending;
}
