// Stand-in for the game's chat line (host: Minecraft): its text.
package unnamed;

public class ChatMessage {
    public final String text;

    public ChatMessage(String text) {
        this.text = text;
    }
}
