package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** A request about the named player; the game server answers with a compound whose message tells how it went. */
public abstract class NamedRequest implements WritablePacket<NbtCompound> {
    private final String name;
    private NbtCompound answer;

    protected NamedRequest(String name) {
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
