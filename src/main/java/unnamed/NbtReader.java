package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

/** Reads a payload's body. */
public class NbtReader extends ByteBufInputStream {
    private final ByteBuf buffer;

    public NbtReader(ByteBuf buffer) {
        super(buffer);
        this.buffer = buffer;
    }

    /** The buffer it reads: a game-server packet reads its body from it. */
    public ByteBuf buffer() {
        return buffer;
    }
}
