package unnamed;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Hands a game-server packet of one kind, as it arrives on the client's channel, to a new AbstractPacket of that kind,
 * which reads it.
 */
public class GamePacketHandler implements SimplePacket {
    final Supplier<AbstractPacket> factory;

    public GamePacketHandler(Supplier<AbstractPacket> factory) {
        this.factory = factory;
    }

    @Override
    public void write(NbtReader reader) throws IOException {
        factory.get().read(Unpooled.wrappedBuffer(reader.readAllBytes()));
    }
}
