/*
 * Accepts the named player's friend request by writing that name as the packet's only field, one
 * modified-UTF string.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Accepts the named player's friend request. */
public class AcceptRequestPacket implements ByteBufPacket {
    private final String name;

    public AcceptRequestPacket() {
        this("");
    }

    public AcceptRequestPacket(String name) {
        this.name = name;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        // writeUTF puts a two-byte length before the string's bytes, so the reader takes exactly
        // this name back.
        stream.writeUTF(name);
    }
}
