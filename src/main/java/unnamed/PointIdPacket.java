package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Buys the base loot slot of the id for the clan's points; the reply is an int: 1 bought, 2 not enough points. */
public class PointIdPacket implements WritablePacket<Integer> {
    private int slotId;
    private int reply;

    public PointIdPacket() {
    }

    public PointIdPacket(int slotId) {
        this.slotId = slotId;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        stream.writeInt(slotId);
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
