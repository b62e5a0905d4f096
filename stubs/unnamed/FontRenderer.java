// Stand-in for the game's font renderer (host: Minecraft). Draws nothing; it keeps the strings it was asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = Collections.synchronizedList(new ArrayList<>());

    /** Six pixels a character. */
    public int getStringWidth(String text) {
        return text.length() * 6;
    }

    public int drawString(String text, int x, int y, int color) {
        drawn.add(text);
        return x + getStringWidth(text);
    }
}
