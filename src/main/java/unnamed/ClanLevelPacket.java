package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Asks the game server for the task of joining the faction (by its name); the reply is a code. */
public class ClanLevelPacket implements WritablePacket<Integer> {
    private final MetroFaction faction;
    private int code;

    public ClanLevelPacket() {
        this(MetroFaction.NONE);
    }

    public ClanLevelPacket(MetroFaction faction) {
        this.faction = faction;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        stream.writeUTF(faction.name());
    }

    @Override
    public void read(NbtReader reader) throws IOException {
        code = reader.readInt();
    }

    @Override
    public Integer getPayload() {
        return code;
    }
}
