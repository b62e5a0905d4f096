/*
 * Sends one int to the game server and keeps the int read back from its answer as the payload;
 * before read has run, getPayload gives zero.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** A request carrying one int, answered with an int. */
public class IntRequest implements WritablePacket<Integer> {
    private int value;
    private int reply;

    public IntRequest() {
    }

    public IntRequest(int value) {
        this.value = value;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        // The value goes out as four bytes, with nothing else in the packet.
        stream.writeInt(value);
    }

    @Override
    public void read(NbtReader reader) throws IOException {
        reply = reader.readInt();
    }

    @Override
    public Integer getPayload() {
        return reply;
    }
}
