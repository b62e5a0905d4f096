package unnamed;

import io.netty.buffer.ByteBufOutputStream;

/** Asks the game server to kill the player (the pause menu's suicide). */
public class SuicidePacket implements ByteBufPacket {
    @Override
    public void write(ByteBufOutputStream stream) {
    }
}
