package unnamed;

/** A confirmation popup; the content inside it is told when it opens and closes. */
public class ConfirmPopup {
}
