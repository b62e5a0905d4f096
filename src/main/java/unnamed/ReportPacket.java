/*
 * Outgoing packet that sends a report reason as one string. read consumes nothing and decode isn't
 * supported. create makes an instance with no reason set.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class ReportPacket extends AbstractPacket {

    public String reason;

    private ReportPacket() {
        
    }
    
    public ReportPacket(String reason) {
        this.reason = reason;
    }

    @Override
    public ByteBuf encode(ByteBuf buffer) {
        // A null reason is passed straight to PacketIo.writeString.
        PacketIo.writeString(buffer, reason);
        return buffer;
    }

    @Override
    public void decode(ByteBuf buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf buf) {
        // Nothing is read from buf. The instance is returned as is.
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.SEND_REPORT_PACKET;
    }

    public static AbstractPacket create() {
        return new ReportPacket();
    }
    
}
