// Stand-in for the game's text field (host: Minecraft): keeps its text and settings, draws nothing.
package unnamed;

public class ChatInputField {
    private String text = "";

    private int maxLength = 32;

    public boolean focused;

    public boolean visible = true;

    public boolean backgroundVisible = true;

    public ChatInputField(float x, float y, float width, float height, float scale) {
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setBackgroundVisible(boolean backgroundVisible) {
        this.backgroundVisible = backgroundVisible;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The text, cut to the longest length. */
    public void setText(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String getText() {
        return text;
    }

    /** While focused: Backspace deletes the last character, a printable one is added while there is room. */
    public boolean textboxKeyTyped(char character, int key) {
        if (!focused) {
            return false;
        }
        if (key == 14 && !text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        } else if (character >= ' ' && text.length() < maxLength) {
            text += character;
        }
        return true;
    }
}
