package unnamed;

import cpw.mods.fml.common.DummyModContainer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.cazmusw.Start;

/**
 * Boots the start once in this JVM: the containers register on the host's buses, which live as long as the JVM. Also
 * finds the ids the booted client's channel gives packets, for the tests that send or deliver them.
 */
final class Booted {
    private static List<DummyModContainer> containers;

    static synchronized List<DummyModContainer> containers() throws ReflectiveOperationException {
        if (containers == null) {
            containers = Start.boot();
        }
        return containers;
    }

    /** The id the client's channel gives the packet class. */
    static int id(Class<?> packet) {
        return GameClient.network.getRegistry().getPacketToId().get(packet);
    }

    /** The id of the handler that hands the game server's packets of the class on (a GamePacketHandler); -1 for none. */
    static int handlerId(Class<?> packet) {
        AtomicInteger id = new AtomicInteger(-1);
        GameClient.network.getRegistry().getIdToPacket().forEachEntry((key, registered) -> {
            if (registered instanceof GamePacketHandler handler && packet.isInstance(handler.factory.get())) id.set(key);
            return true;
        });
        return id.get();
    }

    /** The packets of the class the client sent on its channel since the mark, each as its body. */
    static List<ByteBuf> sent(int mark, Class<?> packet) {
        List<ByteBuf> bodies = new ArrayList<>();
        for (GameServer.Sent sent : GameServer.sent.subList(mark, GameServer.sent.size())) {
            ByteBuf payload = Unpooled.wrappedBuffer(sent.payload());
            if (sent.channel().equals("xlvscore") && payload.readInt() == id(packet)) bodies.add(payload);
        }
        return bodies;
    }
}
