package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** The player's quests are kept by the game server: the client triggers it. */
public class QuestManager {
    public static void trigger(QuestTrigger trigger) {
        GameClient.network.send(new TriggerPacket(trigger));
    }

    /** The trigger, by its index. */
    public static class TriggerPacket implements ByteBufPacket {
        private QuestTrigger trigger;

        public TriggerPacket() {
        }

        public TriggerPacket(QuestTrigger trigger) {
            this.trigger = trigger;
        }

        @Override
        public void write(ByteBufOutputStream stream) throws IOException {
            stream.writeInt(trigger.ordinal());
        }
    }
}
