/*
 * Sends a slot swap request as x, y and a slot-type ordinal. On receipt, it stores a single int
 * into the quick-use module's swapSlot field. The two layouts differ: read consumes one int while
 * encode writes three.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class QuickUseSwapPacket extends AbstractPacket {
    private int x;
    private int y;
    private ItemRegistry.Slot type;

    /**
     * The no-arg constructor serves create, which builds instances to be filled by read.
     */
    private QuickUseSwapPacket() {
    }

    public QuickUseSwapPacket(int x, int y, ItemRegistry.Slot type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public ByteBuf encode(ByteBuf buffer) {
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);

        // -1 marks a missing type, since enum ordinals start at 0.
        if(type != null) {
            buffer.writeInt(type.ordinal());
        } else {
            buffer.writeInt(-1);
        }

        return buffer;
    }

    @Override
    public void decode(ByteBuf buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf buffer) {

        int type = buffer.readInt();

        ((QuickUseState) ScreenKind.QUICK_USE.getModule()).swapSlot = type;

        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.QUICK_USE_VALIDATE_SWAP;
    }

    public static AbstractPacket create() {
        return new QuickUseSwapPacket();
    }
}
