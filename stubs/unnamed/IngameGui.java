// Stand-in for the game's in-game overlay (host: Minecraft): its chat panel.
package unnamed;

public class IngameGui {
    private final ScrollPanel chat;

    public IngameGui(Minecraft client) {
        chat = new ScrollPanel(client);
    }

    public ScrollPanel getChat() {
        return chat;
    }
}
