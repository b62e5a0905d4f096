package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Invites the named player into the player's group; the game server answers with a compound whose message tells how it went. */
public class GroupInvitePacket implements WritablePacket<NbtCompound> {
    private final String name;
    private NbtCompound answer;

    public GroupInvitePacket() {
        this("");
    }

    public GroupInvitePacket(String name) {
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
