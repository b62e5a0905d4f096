/*
 * Extends a GUI element with a callback for typed characters and key codes.
 */
package unnamed;

public interface KeyReceiver extends GuiElement {
    void keyTyped(char typedChar, int keyCode);
}
