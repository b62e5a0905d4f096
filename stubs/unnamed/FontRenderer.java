// Stand-in for the game's font renderer (host: Minecraft). Draws nothing; it keeps each string handed to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public int drawString(String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + getStringWidth(text);
    }

    /** Six pixels a character. */
    public int getStringWidth(String text) {
        return text.length() * 6;
    }

    public int drawString(String text, int x, int y, int color) {
        drawn.add(text);
        return x + getStringWidth(text);
    }
}
