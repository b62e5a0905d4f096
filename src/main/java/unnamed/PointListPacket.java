package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Asks the game server for the faction's bases; the reply is their count, then each base. */
public class PointListPacket implements WritablePacket<List<RosterEntry>> {
    private List<RosterEntry> points;

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
    }

    @Override
    public void read(NbtReader reader) throws IOException {
        points = new ArrayList<>();
        for (int count = reader.readInt(); count > 0; count--) {
            points.add(RosterEntry.readFrom(reader));
        }
    }

    @Override
    public List<RosterEntry> getPayload() {
        return points;
    }
}
