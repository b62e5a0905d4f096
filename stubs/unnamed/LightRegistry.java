// Stand-in for the mod loader's message channel (host: FML): each message sent goes to the game server stand-in as one
// discriminator byte and the message's bytes; a payload the server delivers is read into a new message of the
// registered class and handed to a new client-side handler, whose reply, if any, is sent back.
package unnamed;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LightRegistry {
    private final String name;
    private final Map<Class<?>, Integer> ids = new ConcurrentHashMap<>();
    private final Map<Integer, Class<? extends Packet2>> messages = new ConcurrentHashMap<>();
    private final Map<Integer, Class<?>> handlers = new ConcurrentHashMap<>();

    public LightRegistry(String name) {
        this.name = name;
        GameServer.open(name, this::deliver);
    }

    public <REQ extends Packet2, REPLY extends Packet2> void registerHandler(Class<? extends LightHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side) {
        ids.put(message, id);
        messages.put(id, message);
        if (side == Side.CLIENT) {
            handlers.put(id, handler);
        }
    }

    /** To the server. */
    public void update(Packet2 message) {
        send(message);
    }

    /** To one player. */
    public void addToChunk(Packet2 message, LightChunk player) {
        send(message);
    }

    /** To the players around a point. */
    public void addRequest(Packet2 message, LightingEngine.LightRequest point) {
        send(message);
    }

    /** To the players of a dimension. */
    public void setLevel(Packet2 message, int dimension) {
        send(message);
    }

    /** To every player. */
    public void remove(Packet2 message) {
        send(message);
    }

    private void send(Packet2 message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(ids.get(message.getClass()));
        message.writeData(buf);
        GameServer.receive(name, buf);
    }

    @SuppressWarnings("unchecked")
    private void deliver(byte[] payload) {
        ByteBuf buf = Unpooled.wrappedBuffer(payload);
        int id = buf.readByte();
        try {
            Packet2 message = messages.get(id).getDeclaredConstructor().newInstance();
            message.readData(buf);
            LightHandler<Packet2, Packet2> handler = (LightHandler<Packet2, Packet2>) handlers.get(id).getDeclaredConstructor().newInstance();
            Packet2 reply = handler.compute(message, new LightContext(Side.CLIENT));
            if (reply != null) {
                send(reply);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
