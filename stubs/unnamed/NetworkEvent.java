// Stand-in for the mod loader's network events (host: Forge/FML).
package unnamed;

public class NetworkEvent {
    public NetworkManager manager;

    /** The client has joined a server. */
    public static class Connected extends NetworkEvent {
        public Connected(NetworkManager manager) {
            this.manager = manager;
        }
    }

    /** A custom payload has come from the server. */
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
