// Stand-in for the game's font renderer (host: Minecraft). Draws nothing.
package unnamed;

public class FontRenderer {
    /** Returns the x after the string; nothing is drawn, so the x it was given. */
    public int drawString(String text, int x, int y, int color, boolean shadow) {
        return x;
    }
}
