package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * Sends x, y and the slot type ordinal, with -1 for no type. readFrom reads only one int into
 * swapSlot, so the incoming and outgoing formats differ.
 */
public class QuickUseSwapPacket extends Packet {
    private int x;
    private int y;
    private ItemRegistry.Slot type;

    private QuickUseSwapPacket() {
    }

    public QuickUseSwapPacket(int x, int y, ItemRegistry.Slot type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public ByteBuf writeTo(ByteBuf buffer) {
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);

        if(type != null) {
            // Sent as an ordinal, so reordering ItemRegistry.Slot changes the wire value.
            buffer.writeInt(type.ordinal());
        } else {
            buffer.writeInt(-1);
        }

        return buffer;
    }

    @Override
    public void writeUnsupported(ByteBuf buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Packet readFrom(ByteBuf buffer) {

        int type = buffer.readInt();

        ((QuickUseState) ScreenKind.QUICK_USE.getScreen()).swapSlot = type;

        return this;
    }

    @Override
    public Enum<?> getPacketType() {
        return PacketType.QUICK_USE_VALIDATE_SWAP;
    }

    public static Packet create() {
        return new QuickUseSwapPacket();
    }
}
