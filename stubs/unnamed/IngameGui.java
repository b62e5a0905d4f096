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

    /** The quick-use key (held, the quick-use menu; tapped, the last item). */
    public final KeyBind keyBinding = new KeyBind("key.quickUse", 47, "key.categories.gameplay");

    /** The number keys, one a slot of the quick-use menu. */
    public final KeyBind[] keyBindings = new KeyBind[8];

    {
        for (int i = 0; i < keyBindings.length; i++) keyBindings[i] = new KeyBind("key.hotbar." + (i + 1), 2 + i, "key.categories.inventory");
    }

    /** Whether the HUD takes no clicks. */
    public boolean locked;
}
