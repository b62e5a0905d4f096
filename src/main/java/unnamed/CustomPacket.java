package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/**
 * A packet the client writes to the server, which handles it for the player who sent it: a buffer packet and a player
 * packet of the client's channel.
 */
public interface CustomPacket extends ByteBufPacket, PlayerPacket {
    void handle(EntityPlayer2 player, ByteBufInputStream data) throws IOException;

    void write(ByteBuf buffer) throws IOException;

    @Override
    default void write(ByteBufOutputStream buf) throws IOException {
        write(buf.buffer());
    }

    @Override
    default void write(EntityPlayer2 player, NbtReader reader) throws IOException {
        handle(player, reader);
    }
}
