package unnamed;

import java.io.IOException;

/** The game server's saved audio zones: an NBT compound whose "list" holds the zones, as AudioZone.writeNbt writes them. */
public class PacketApplyData implements SimplePacket {
    @Override
    public void write(NbtReader reader) throws IOException {
        AudioZoneRegistry.loadZones(NbtIo.read(reader));
    }
}
