package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The client's network: its custom-payload channel to the game server, and the requests sent on it that await a reply.
 * A reply comes under the request's packet id and answers the oldest request of that packet class.
 */
public class ClientNetwork {
    private final CoreChannel channel = new CoreChannel(new PacketRegistry());
    private final Map<Class<?>, Queue<Request<?>>> awaiting = new ConcurrentHashMap<>();

    private record Request<T>(WritablePacket<T> packet, Reply<T> reply) {
        void answer(NbtReader reader) throws IOException {
            packet.read(reader);
            reply.answer(packet.getPayload());
        }
    }

    public CoreChannel getChannel() {
        return channel;
    }

    public PacketRegistry getRegistry() {
        return channel.getRegistry();
    }

    public ClientNetwork getConnection() {
        return this;
    }

    public void send(ByteBufPacket packet) {
        channel.send(packet);
    }

    /** A game-server packet: its id, then the body it encodes. */
    public void send(AbstractPacket packet) {
        if (packet.getResponseHandler() != null) {
            responses.computeIfAbsent(packet.getClass(), type -> new ConcurrentLinkedQueue<>()).add(packet.getResponseHandler());
        }
        ByteBuf buffer = Unpooled.buffer();
        buffer.writeInt(channel.getPacketId(packet));
        try {
            channel.sendBuffer(new ByteBufOutputStream(packet.encode(buffer)));
        } catch (IOException e) {
        }
    }

    public <T> Reply<T> send(WritablePacket<T> packet) {
        Reply<T> reply = new Reply<>();
        awaiting.computeIfAbsent(packet.getClass(), type -> new ConcurrentLinkedQueue<>()).add(new Request<>(packet, reply));
        channel.send(packet);
        return reply;
    }

    /** A reply for the registered request packet: read into the oldest request of its class; none awaiting drops it. */
    public void receiveReply(WritablePacket<?> registered, NbtReader reader) throws IOException {
        Request<?> request = awaiting.getOrDefault(registered.getClass(), new ConcurrentLinkedQueue<>()).poll();
        if (request != null) {
            request.answer(reader);
        }
    }

    /** The handlers of the game-server packets sent with one, by packet class, oldest first. */
    private final Map<Class<?>, Queue<ResponseHandler>> responses = new ConcurrentHashMap<>();

    /** An answer under a game-server packet's id: an NBT compound for the oldest handler of its class; none awaiting drops it. */
    public void receiveResponse(AbstractPacket registered, NbtReader reader) throws IOException {
        ResponseHandler handler = responses.getOrDefault(registered.getClass(), new ConcurrentLinkedQueue<>()).poll();
        if (handler != null) {
            handler.handle(NbtIo.read(reader));
        }
    }
}
