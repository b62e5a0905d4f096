package unnamed;

import io.netty.buffer.ByteBufOutputStream;

/** Asks the game server to open the shop. */
public class ShopOpenPacket implements ByteBufPacket {
    @Override
    public void write(ByteBufOutputStream stream) {
    }
}
