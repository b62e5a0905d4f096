package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

/** Reads a payload's body. */
public class NbtReader extends ByteBufInputStream {
    public NbtReader(ByteBuf buffer) {
        super(buffer);
    }
}
