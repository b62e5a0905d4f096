package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Declines the named player's friend request, or drops a friend; the game server answers with a compound whose message tells how it went. */
public class DeclineRequestPacket implements WritablePacket<NbtCompound> {
    private final String name;
    private NbtCompound answer;

    public DeclineRequestPacket() {
        this("");
    }

    public DeclineRequestPacket(String name) {
        this.name = name;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        stream.writeUTF(name);
    }

    @Override
    public void read(NbtReader reader) throws IOException {
        answer = NbtIo.read(reader);
    }

    @Override
    public NbtCompound getPayload() {
        return answer;
    }
}
