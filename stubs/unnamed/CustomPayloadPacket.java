// Stand-in for the mod loader's custom-payload packet (host: FML): a channel name and its payload.
package unnamed;

import io.netty.buffer.ByteBuf;

public class CustomPayloadPacket {
    private final PayloadBuffer payload;
    private final String channel;

    public CustomPayloadPacket(PayloadBuffer payload, String channel) {
        this.payload = payload;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public ByteBuf getPayload() {
        return payload.buf;
    }
}
