/*
 * Asks for a teleport to a map column. The public constructor fixes y at 60, and encode writes x,
 * y and z as three ints. read consumes nothing from the buffer and returns the packet unchanged.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class FastTravelPacket extends AbstractPacket {

    int x, y, z;

    private FastTravelPacket() {
    }

    public FastTravelPacket(int x, int z) {
        this.x = x;
        this.z = z;
        this.y = 60;
    }

    public static AbstractPacket create() {
        return new FastTravelPacket();
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(z);
        return out;
    }

    @Override
    public void decode(ByteBuf in) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.FAST_DEVELOPMENT_TELEPORT;
    }

}
