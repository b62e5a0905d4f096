// Stand-in for the game's key binding (host: Minecraft).
package unnamed;

public class KeyBind {
    private final String description;
    private final int keyCode;
    private final String category;

    public KeyBind(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
