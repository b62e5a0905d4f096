// Stand-in for the game's key binding (host: Minecraft).
package unnamed;

public class KeyBind {
    private final String description;
    private final int keyCode;
    private final String category;

    /** Set by reset until the key next goes down (the game's unpress). */
    private boolean unpressed;

    /** Whether the key is held now (not since a reset, until it goes down again). */
    public boolean isDown() {
        if (!org.lwjglx.input.Keyboard.isKeyDown(keyCode)) unpressed = false;
        return !unpressed && org.lwjglx.input.Keyboard.isKeyDown(keyCode);
    }

    /** Forgets the presses not yet taken, and that the key is held. */
    public void reset() {
        presses = 0;
        unpressed = true;
    }

    public KeyBind(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public int getKeyCode() {
        return keyCode;
    }

    /** Presses of the key not yet taken. */
    private int presses;

    private boolean toggle;

    /** The key went down: the host counts the press (KeyRegistry does, for each key event). */
    public void press() {
        presses++;
        unpressed = false;
    }

    /** Forgets the presses not yet taken; whether the key is held stays. */
    public void clearPresses() {
        presses = 0;
    }

    /** True once for each press. */
    public boolean isPressed() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public KeyBind setToggle(boolean toggle) {
        this.toggle = toggle;
        return this;
    }
}
