package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

import java.io.IOException;

/** Reads a payload's body. */
public class NbtReader extends ByteBufInputStream {
    public NbtReader(ByteBuf buffer) {
        super(buffer);
    }

    /** A string: its UTF-8 length as an int, then the UTF-8 bytes. */
    public String readString() throws IOException {
        byte[] bytes = new byte[readInt()];
        readFully(bytes);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
