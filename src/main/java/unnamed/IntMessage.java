package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Opens the caravan entity of the id, once it is open to the player. */
public class IntMessage implements ByteBufPacket {
    private int entityId;

    public IntMessage() {
    }

    public IntMessage(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        stream.writeInt(entityId);
    }
}
