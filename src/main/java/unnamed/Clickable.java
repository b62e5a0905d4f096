/*
 * Extends a GUI element with a click callback that returns a boolean.
 */
package unnamed;

public interface Clickable extends GuiElement {
    boolean onClick(CustomGuiScreen gui, int mouseX, int mouseY, int mouseButton);
}
