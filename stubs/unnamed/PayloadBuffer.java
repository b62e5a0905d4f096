// Stand-in for the game's packet buffer (host: Minecraft): the bytes of a payload.
package unnamed;

import io.netty.buffer.ByteBuf;

public class PayloadBuffer {
    public final ByteBuf buf;

    public PayloadBuffer(ByteBuf buf) {
        this.buf = buf;
    }
}
