// Stand-in for the mod loader's named custom payload channel (host: Forge/FML). What the client sends to the server is
// kept in the order sent.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import cpw.mods.fml.common.eventhandler.EventBus;
import io.netty.buffer.Unpooled;

public class EventChannel {
    public final List<CustomPayloadPacket> sent = Collections.synchronizedList(new ArrayList<>());

    public void sendToServer(CustomPayloadPacket packet) {
        sent.add(packet);
        GameServer.receive(name, packet.getPayload());
    }

    public void sendToPlayer(CustomPayloadPacket packet, LightChunk player) {
        GameServer.receive(name, packet.getPayload());
    }

    private final String name;

    private final EventBus bus = new EventBus();

    public EventChannel(String name) {
        this.name = name;
        GameServer.open(name, payload -> bus.post(new NetworkEvent.ClientCustomPacket(new CustomPayloadPacket(new PayloadBuffer(Unpooled.wrappedBuffer(payload)), name))));
    }

    public void register(Object handler) {
        bus.d(handler);
    }
}
