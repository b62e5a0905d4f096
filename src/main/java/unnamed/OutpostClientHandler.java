package unnamed;

import java.io.IOException;

/**
 * The outposts' states from the game server: a count, then for each outpost its id, type, status and reward variant
 * (constant names), its position and its reward chest's position (three ints each). Each one replaces what the
 * outpost container knew under that id.
 */
public class OutpostClientHandler implements SimplePacket {
    @Override
    public void write(NbtReader data) throws IOException {
        for (int count = data.readInt(); count > 0; count--) {
            int id = data.readShort();
            OutpostType type = OutpostType.valueOf(data.readUTF());
            OutpostStatus status = OutpostStatus.valueOf(data.readUTF());
            OutpostReward variant = OutpostReward.valueOf(data.readUTF());
            int[] position = {data.readInt(), data.readInt(), data.readInt()};
            int[] rewardPosition = {data.readInt(), data.readInt(), data.readInt()};
            OutpostMod.instance.outpostsById.put(id, new OutpostState(id, type, status, variant, position, rewardPosition));
        }
    }
}
