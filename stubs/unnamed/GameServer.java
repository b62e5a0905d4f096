// Stand-in for the game server (host), the one loopback end of every channel the client opens: it records each payload
// the client sends, hands the client's handlers what a test or driver delivers, and answers a request with the reply a
// test or driver set for it. It decides nothing.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class GameServer {
    /** One payload the client sent, on the named channel. */
    public record Sent(String channel, byte[] payload) {
    }

    /** Every payload the client sent, in order. */
    public static final List<Sent> sent = new CopyOnWriteArrayList<>();

    /** The client's end of each open channel, by name: the latest one opened under a name. */
    private static final Map<String, Consumer<byte[]>> clients = new ConcurrentHashMap<>();

    /** The reply body set for a packet id on a channel. */
    private static final Map<String, byte[]> replies = new ConcurrentHashMap<>();

    static void open(String channel, Consumer<byte[]> client) {
        clients.put(channel, client);
    }

    /** A payload from the client: recorded; a payload whose leading int has a reply set is answered with it. */
    static void receive(String channel, ByteBuf payload) {
        byte[] bytes = ByteBufUtil.getBytes(payload);
        sent.add(new Sent(channel, bytes));
        if (bytes.length >= 4) {
            int id = payload.getInt(payload.readerIndex());
            byte[] reply = replies.get(channel + "#" + id);
            if (reply != null) {
                byte[] answer = new byte[4 + reply.length];
                System.arraycopy(bytes, 0, answer, 0, 4);
                System.arraycopy(reply, 0, answer, 4, reply.length);
                deliver(channel, answer);
            }
        }
    }

    /** Hands a payload to the client's handlers of the channel. */
    public static void deliver(String channel, byte[] payload) {
        clients.get(channel).accept(payload);
    }

    /** Hands the client the server's update of a tile entity (the game's tile entity update packet). */
    public static void deliver(ChunkTask update) {
        NetworkManager.handleTileEntityUpdate(update);
    }

    /** Sets the reply body that answers each payload sent on the channel whose leading int is the id. */
    public static void setReply(String channel, int id, byte[] body) {
        replies.put(channel + "#" + id, body);
    }

    /** The payloads sent on the channel with the id are no longer answered. */
    public static void clearReply(String channel, int id) {
        replies.remove(channel + "#" + id);
    }
}
