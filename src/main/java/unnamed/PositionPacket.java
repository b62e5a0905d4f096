/*
 * Sends two ints, x then y, and nothing else; the no-arg constructor leaves both at 0.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public class PositionPacket implements ByteBufPacket {

    private int x;
    private int y;

    public PositionPacket() {
    }

    public PositionPacket(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void write(ByteBufOutputStream data) throws IOException {
        data.writeInt(x);
        data.writeInt(y);
    }
}
