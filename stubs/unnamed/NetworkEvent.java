// Stand-in for the mod loader's network events (host: FML): a custom payload that reached the client or the server.
package unnamed;

public class NetworkEvent {
    public static class ClientCustomPacket extends NetworkEvent {
        public final CustomPayloadPacket packet;

        public ClientCustomPacket(CustomPayloadPacket packet) {
            this.packet = packet;
        }
    }

    public static class ServerCustomPacket extends NetworkEvent {
        public final CustomPayloadPacket packet;
        public final Object handler;

        public ServerCustomPacket(CustomPayloadPacket packet, Object handler) {
            this.packet = packet;
            this.handler = handler;
        }
    }
}
