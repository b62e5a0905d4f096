package unnamed;

import io.netty.buffer.ByteBuf;

/** A game-server packet: encode writes what the client sends, decode handles it on the server, read takes in what the server sends. */
public abstract class AbstractPacket {
    public abstract ByteBuf encode(ByteBuf buffer);

    public abstract void decode(ByteBuf buffer);

    public abstract AbstractPacket read(ByteBuf buffer);

    public abstract Enum<?> getType();
}
