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

    /** Returns the x after the string; nothing is drawn, so the x it was given. */
    public int drawString(String text, int x, int y, int color, boolean shadow) {
        return x;
    }

    /** The height of a line of text. */
    public int lineHeight = 9;

    /** The text cut into lines no wider than the width, at spaces and line breaks. */
    public List<String> splitLines(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && getStringWidth(longer) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
