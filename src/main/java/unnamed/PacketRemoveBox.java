package unnamed;

import java.io.IOException;

/** The game server removed the audio zones at a block: x, y and z. */
public class PacketRemoveBox implements SimplePacket {
    @Override
    public void write(NbtReader reader) throws IOException {
        AudioZoneRegistry.removeZone(Minecraft.getInstance().world, reader.readInt(), reader.readInt(), reader.readInt());
    }
}
