// Stand-in for the game's chat text (host: Minecraft).
package unnamed;

public class ChatMessage {
    private final String text;

    public ChatMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
