// Stand-in for the game's text field (host: Minecraft). Draws nothing; it keeps its text, which a typed character extends
// and backspace shortens while the field has focus, and a click inside it gives it focus.
package unnamed;

public class LightTextField {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private String text = "";
    private boolean focused;

    public LightTextField(FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void draw() {
    }

    public void keyTyped(char character, int key) {
        textboxKeyTyped(character, key);
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** The longest text the field takes; the stand-in does not cut what it is given. */
    public void setMaxStringLength(int maxLength) {
    }

    public boolean textboxKeyTyped(char character, int key) {
        if (!focused) {
            return false;
        }
        if (key == 14) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (character >= ' ' && character != 127) {
            text += character;
        }
        return true;
    }

    public void drawTextBox() {
        draw();
    }

    public boolean isFocused() {
        return focused;
    }
}
