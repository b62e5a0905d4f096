package unnamed;

import java.io.IOException;

/** A request: written like any buffer packet, its reply is read back into it and handed on as its payload. */
public interface WritablePacket<T> extends ByteBufPacket {
    void read(NbtReader reader) throws IOException;

    T getPayload();
}
