// Stand-in for the mod loader's network message (host: FML): writes and reads its own bytes.
package unnamed;

import io.netty.buffer.ByteBuf;

public interface Packet2 {
    void readData(ByteBuf buf);

    void writeData(ByteBuf buf);
}
