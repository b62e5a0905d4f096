/*
 * Callbacks for a screen opening on a click event and for a dialog closing.
 */
package unnamed;

public interface ScreenListener {

  void onOpen(ClickEvent event);

  void onClose(PopupDialog dialog);
}
