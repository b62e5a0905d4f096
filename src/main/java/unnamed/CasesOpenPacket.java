package unnamed;

import io.netty.buffer.ByteBufOutputStream;

/** Asks the game server to open the caches (cases). */
public class CasesOpenPacket implements ByteBufPacket {
    @Override
    public void write(ByteBufOutputStream stream) {
    }
}
