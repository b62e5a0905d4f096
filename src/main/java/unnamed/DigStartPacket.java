/*
 * Reports the start of a dig at one block. Fields copied from a BlockPos3 are written as x, y, z
 * and meta as ints, then flag as a boolean. decode reads them back in the same order before
 * passing a rebuilt BlockPos3 to DigController.startDigging.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class DigStartPacket extends AbstractPacket {

    public int x, y, z;
    public int meta;
    public boolean flag;

    private DigStartPacket() {
    }

    public DigStartPacket(BlockPos3 pos) {
        this.x = pos.x;
        this.y = pos.y;
        this.z = pos.z;
        this.meta = pos.meta;
        this.flag = pos.flag;
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(z);
        out.writeInt(meta);
        out.writeBoolean(flag);
        return out;
    }

    @Override
    public void decode(ByteBuf in) {
        x = in.readInt();
        y = in.readInt();
        z = in.readInt();
        meta = in.readInt();
        flag = in.readBoolean();
        // Packets with no player attached are dropped before the controller is called; unlike the
        // finish packet, no block refresh follows.
        if (getPlayer() == null) {
            return;
        }
        DigController.INSTANCE.startDigging(getPlayer(), new BlockPos3(x, y, z, meta, flag));
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Enum<?> getType() {
        return PacketType.DIG_START;
    }

    public static AbstractPacket create() {
        return new DigStartPacket();
    }
}
