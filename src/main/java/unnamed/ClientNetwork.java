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
    /** What takes in the answer to each packet sent that awaits one, by packet class, oldest first. */
    private final Map<Class<?>, Queue<Answer>> awaiting = new ConcurrentHashMap<>();

    private interface Answer {
        void take(NbtReader reader) throws IOException;
    }

    private void await(Packet packet, Answer answer) {
        awaiting.computeIfAbsent(packet.getClass(), type -> new ConcurrentLinkedQueue<>()).add(answer);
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
        ResponseHandler handler = packet.getResponseHandler();
        if (handler != null) {
            await(packet, reader -> handler.handle(NbtIo.read(reader)));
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
        await(packet, reader -> {
            packet.read(reader);
            reply.answer(packet.getPayload());
        });
        channel.send(packet);
        return reply;
    }

    /**
     * An answer under the registered packet's id: a request's reply read into the oldest request of its class, or an NBT
     * compound for the oldest handler of a game-server packet of its class; none awaiting drops it.
     */
    public void receiveReply(Packet registered, NbtReader reader) throws IOException {
        Answer answer = awaiting.getOrDefault(registered.getClass(), new ConcurrentLinkedQueue<>()).poll();
        if (answer != null) {
            answer.take(reader);
        }
    }
}
