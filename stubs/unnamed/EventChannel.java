// Stand-in for the mod loader's named custom payload channel (host: Forge/FML). What the client sends to the server is
// kept in the order sent.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventChannel {
    public final List<CustomPayloadPacket> sent = Collections.synchronizedList(new ArrayList<>());

    public void sendToServer(CustomPayloadPacket packet) {
        sent.add(packet);
    }
}
