package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Asks the game server for the player's clan; the reply is a boolean, then the clan when it is true. */
public class ClanRequestPacket implements WritablePacket<Soldier> {
    private Soldier clan;

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
    }

    @Override
    public void read(NbtReader reader) throws IOException {
        clan = reader.readBoolean() ? new Soldier("").readFrom(reader) : null;
    }

    @Override
    public Soldier getPayload() {
        return clan;
    }
}
