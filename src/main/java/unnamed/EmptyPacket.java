/*
 * Packet with no body: write adds no bytes, so the packet carries no payload.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public class EmptyPacket implements ByteBufPacket {
    @Override
    public void write(ByteBufOutputStream data) throws IOException {
    }
}
