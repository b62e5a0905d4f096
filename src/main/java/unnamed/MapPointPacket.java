package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/** Asks the game server to take the player to the map's station at world x and z. */
public class MapPointPacket implements ByteBufPacket {
    private final float x, z;

    public MapPointPacket(float x, float z) {
        this.x = x;
        this.z = z;
    }

    public MapPointPacket() {
        this(0, 0);
    }

    @Override
    public void write(ByteBufOutputStream buf) throws IOException {
        buf.writeFloat(x);
        buf.writeFloat(z);
    }
}
