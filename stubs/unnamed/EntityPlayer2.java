// Stand-in for the game's player entity (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityPlayer2 extends ChunkPos2 implements CommandSender {
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public final List<String> sentChat = Collections.synchronizedList(new ArrayList<>());

    public void sendChatMessage(String message) {
        sentChat.add(message);
    }

    /** The chat lines the player was sent. */
    public final List<ChatMessage> receivedChat = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void addChatMessage(ChatMessage message) {
        receivedChat.add(message);
    }

    public void runCommand(String message) {
        sendChatMessage(message);
    }
}
