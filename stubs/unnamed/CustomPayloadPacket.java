// Stand-in for the game's custom payload packet (host: Minecraft): a named channel and its bytes.
package unnamed;

import io.netty.buffer.ByteBuf;

public class CustomPayloadPacket {
    private final PayloadBuffer payload;
    private final String channel;

    public CustomPayloadPacket(PayloadBuffer payload, String channel) {
        this.payload = payload;
        this.channel = channel;
    }

    public PayloadBuffer getPayload() {
        return payload;
    }

    public String getChannel() {
        return channel;
    }

    public ByteBuf getPayload() {
        return payload.buf;
    }
}
