/*
 * Binds a packet channel named "xlvscore" to a registry and routes each incoming payload by its
 * leading int id. receive handles payloads that arrive with no sender, and receiveFrom handles
 * those that carry the sending player. Both look up the packet object that the registry stores for
 * that id, so every message of one kind reuses that same instance. The packet's marker interface
 * then decides whether it reads the rest itself or is handed to GameClient.network.receiveReply.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.logging.Logger;

public class CoreChannel extends PacketChannel {

    public final Logger logger = Logger.getLogger("PH");

    public CoreChannel(PacketRegistry registry) {
        super(registry, "xlvscore");
    }

    /** The packet id, then the body for the packet registered under it: a reply goes to the request awaiting it. */
    @Override
    public void receive(NbtReader reader) throws IOException {
        // An id with no registered packet yields null from the Trove map, which fails every
        // instanceof test below, so the payload is silently dropped.
        Packet packet = createPacket(reader.readInt());
        // The branches are tested in this order, so a packet that implements several of these
        // types is handled by the first one it matches.
        if (packet instanceof WritablePacket) {
            GameClient.network.receiveReply(packet, reader);
        } else if (packet instanceof SimplePacket) {
            ((SimplePacket) packet).write(reader);
        } else if (packet instanceof AbstractPacket) {
            GameClient.network.receiveReply(packet, reader);
        }
    }

    @Override
    public void receiveFrom(EntityPlayer2 entityPlayer, NbtReader reader) throws IOException {
        // The reader has now consumed the four-byte id, so whatever it reads next is the packet
        // body.
        Packet packet = createPacket(reader.readInt());
        // A PlayerPacket reads straight from the NbtReader. An AbstractPacket gets the sender set
        // first and then decodes the remaining bytes wrapped in a Netty buffer.
        if (packet instanceof PlayerPacket) {
            ((PlayerPacket) packet).write(entityPlayer, reader);
        } else if (packet instanceof AbstractPacket) {
            ((AbstractPacket) packet).setPlayer(entityPlayer);
            ((AbstractPacket) packet).decode(Unpooled.wrappedBuffer(reader.readAllBytes()));
        }
    }

}
