// Stand-in for the game's chat panel (host: Minecraft): keeps its lines, newest first (the bottom line), the lines it is
// scrolled up by, and the lines the player sent; draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScrollPanel {
    public final List<ChatMessage> messages = Collections.synchronizedList(new ArrayList<>());

    public int scrollOffset;

    public boolean scrollable;

    public final List<String> sentHistory = new ArrayList<>();

    public ScrollPanel(Minecraft client) {
    }

    public void addMessage(ChatMessage message) {
        messages.add(0, message);
    }

    public void scroll(int amount) {
        scrollOffset += amount;
    }

    public void scrollToBottom() {
        scrollOffset = 0;
        scrollable = false;
    }

    public void addToSentHistory(String message) {
        sentHistory.add(message);
    }

    public void draw(FontRenderer font, float x, float y) {
    }
}
