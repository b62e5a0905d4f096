// Stand-in for the game's command sender (host: Minecraft): what runs a command and gets its chat lines back.
package unnamed;

public interface CommandSender {
    void addChatMessage(ChatMessage message);

    default void send(ChatMessage message) {
        addChatMessage(message);
    }
}
