// Stand-in for the game's player entity (host: Minecraft). Chat it sends is kept in the order sent.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityPlayer2 extends ChunkPos2 {
    public final List<String> sentChat = Collections.synchronizedList(new ArrayList<>());

    public void sendChatMessage(String message) {
        sentChat.add(message);
    }
}
