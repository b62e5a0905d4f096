// Stand-in for the game's chat screen (host: Minecraft).
package unnamed;

public class EditorScreen extends PlayerContext {
    /** The text the input line opens with. */
    public String title;

    public ChatInputField chatInput;

    public EditorScreen(String title) {
        this.title = title;
    }

    @Override
    public void init() {
        chatInput = new ChatInputField(4, height - 12, width - 4, 12, 1.0F);
        chatInput.setMaxLength(100);
        chatInput.setFocused(true);
        chatInput.setText(title);
    }

    /** Sends a typed line to the server as the player's chat. */
    public void sendChat(String message) {
        minecraft.ingameGui.getChat().addToSentHistory(message);
        minecraft.player.sendChatMessage(message);
    }

    /** Enter sends the line unless it is blank and closes the screen; other keys edit the line. */
    @Override
    public void keyTyped(char character, int key) {
        if (key == 28) {
            String message = chatInput.getText().trim();
            if (!message.isEmpty()) {
                sendChat(message);
            }
            minecraft.displayScreen(null);
        } else if (key == 1) {
            super.keyTyped(character, key);
        } else {
            chatInput.textboxKeyTyped(character, key);
        }
    }

    /** Draws nothing. */
    public void drawSendButton(int x, int y) {
    }

}
