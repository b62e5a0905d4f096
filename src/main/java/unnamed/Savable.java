/*
 * Extends a GUI element with a save method that returns its state as a compound.
 */
package unnamed;

public interface Savable extends GuiElement {
    NbtCompound save();
}
