// Stand-in for the game's packet buffer (host: Minecraft): the bytes a packet carries.
package unnamed;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

public class PayloadBuffer {
    private final ByteBuf buf;

    public PayloadBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public String toString(Charset charset) {
        return buf.toString(charset);
    }

    public final ByteBuf buf;
}
