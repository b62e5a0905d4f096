/*
 * Client-bound packet that carries a block position. encode writes x, y and z as three ints. read
 * takes them back in the same order and then clears the tile entity at that position in the client
 * world; decode reads nothing.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class DestroyTileEntityPacket extends AbstractPacket {

    public int x, y, z;

    public static AbstractPacket create() {
        return new DestroyTileEntityPacket();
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
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        x = in.readInt();
        y = in.readInt();
        z = in.readInt();
        Minecraft.getMinecraft().world.setTileEntity(x, y, z, (AnimatedEntity) null);
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.DUMMY_TE_DESTROY;
    }
}
