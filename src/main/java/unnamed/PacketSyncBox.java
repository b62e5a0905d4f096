package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;

/** The game server's audio zones: each zone of the body, as AudioZone.writeBuffer writes it, joins the client's zones. */
public class PacketSyncBox implements SimplePacket {
    @Override
    public void write(NbtReader reader) throws IOException {
        ByteBuf buf = Unpooled.wrappedBuffer(reader.readAllBytes());
        while (buf.isReadable()) {
            AudioZoneRegistry.addZone(AudioZone.readBuffer(buf));
        }
    }
}
