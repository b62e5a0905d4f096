/*
 * Outgoing packet that writes a body for a specific player into a byte buffer stream.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public interface PlayerByteBufPacket extends Packet {

    void write(EntityPlayer2 player, ByteBufOutputStream buf) throws IOException;

}
