package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The tile entity at an outpost's reward position: the players the cleared outpost's reward is for, by name. Its NBT
 * (as the game server's update sends it) holds them in the compound "rewardRecipients", each
 * name a boolean.
 */
public class OutpostTileEntity extends AnimatedEntity {
    public final Map<String, Boolean> rewardRecipients = new HashMap<>();

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        NbtCompound recipients = tag.getCompound("rewardRecipients");
        rewardRecipients.clear();
        for (String name : recipients.keySet()) {
            rewardRecipients.put(name, recipients.getBoolean(name));
        }
    }

    /** The game server's update of the tile entity carries its NBT. */
    @Override
    public void applyTask(NetworkManager connection, ChunkTask task) {
        readFromNBT(task.getData());
    }
}
