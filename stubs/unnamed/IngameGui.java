// Stand-in for the game's in-game overlay (host: Minecraft): its chat panel and font.
package unnamed;

public class IngameGui {
    public final FontRenderer font = new FontRenderer();

    private final ScrollPanel chat;

    public IngameGui(Minecraft client) {
        chat = new ScrollPanel(client);
    }

    public ScrollPanel getChat() {
        return chat;
    }
}
