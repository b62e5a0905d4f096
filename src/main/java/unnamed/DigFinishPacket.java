/*
 * Reports a finished dig at one block. The BlockPos3 constructor copies position, meta and flag
 * into the fields, and encode writes them as four ints followed by a boolean. decode reads them
 * back in that order and hands a rebuilt BlockPos3 to DigController.finishDigging.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class DigFinishPacket extends AbstractPacket {

    public int x, y, z;
    public int meta;
    public boolean flag;

    private DigFinishPacket() {
    }

    public DigFinishPacket(BlockPos3 pos) {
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
        // A null player ends here with nothing done. Otherwise the dig is finished, and only a
        // false result falls through to the block refresh below.
        if (getPlayer() == null || DigController.INSTANCE.finishDigging(getPlayer(), new BlockPos3(x, y, z, meta, flag))) {
            return;
        }
        // Refresh the block when finishing the dig fails
        ((EntityPlayer) getPlayer()).world.markBlockForUpdate(x, y, z);
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Enum<?> getType() {
        return PacketType.DIG_FINISH;
    }

    public static AbstractPacket create() {
        return new DigFinishPacket();
    }
}
