package unnamed;

/** A dialog shown over a screen. */
public class PopupDialog {
}
