/*
 * Outgoing packet that writes its own body into a Netty byte buffer stream.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public interface ByteBufPacket extends Packet {

    void write(ByteBufOutputStream buf) throws IOException;

}
