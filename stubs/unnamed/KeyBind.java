// Stand-in for the game's key binding (host: Minecraft).
package unnamed;

public class KeyBind {
    private final String description;
    private final int keyCode;
    private final String category;

    /** Whether the key is held now. */
    public boolean isDown() {
        return org.lwjglx.input.Keyboard.isKeyDown(keyCode);
    }

    /** Forgets the presses not yet taken. */
    public void reset() {
        presses = 0;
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
