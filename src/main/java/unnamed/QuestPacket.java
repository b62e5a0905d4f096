package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Tells the game server the player picked up the item entity of the id. */
public class QuestPacket implements ByteBufPacket {
    private int entityId;

    public QuestPacket() {
    }

    public QuestPacket(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void write(ByteBufOutputStream stream) throws IOException {
        stream.writeInt(entityId);
    }
}
