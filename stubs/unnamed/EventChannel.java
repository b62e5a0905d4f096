// Stand-in for the mod loader's event-driven custom-payload channel (host: FML): payloads the client sends go to the
// game server stand-in; what the server delivers reaches the registered handlers as a client custom-packet event.
package unnamed;

import cpw.mods.fml.common.eventhandler.EventBus;

import io.netty.buffer.Unpooled;

public class EventChannel {
    private final String name;
    private final EventBus bus = new EventBus();

    public EventChannel(String name) {
        this.name = name;
        GameServer.open(name, payload -> bus.post(new NetworkEvent.ClientCustomPacket(new CustomPayloadPacket(new PayloadBuffer(Unpooled.wrappedBuffer(payload)), name))));
    }

    public void register(Object handler) {
        bus.register(handler);
    }

    public void sendToServer(CustomPayloadPacket packet) {
        GameServer.receive(name, packet.getPayload());
    }

    public void sendToPlayer(CustomPayloadPacket packet, LightChunk player) {
        GameServer.receive(name, packet.getPayload());
    }
}
