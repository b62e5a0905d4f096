/*
 * Client request to trade one barter offer a chosen number of times. It carries an item id, a
 * one-byte kind, a short quantity and a recipe name. Only the sending side works: decode throws,
 * read hands back the same object, and createEmpty builds a blank instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class BarterCraftPacket extends AbstractPacket
{
    private String itemId;
    private byte kind;
    private short quantity;
    private String recipeName;

    private BarterCraftPacket()
    {
    }

    public BarterCraftPacket(String itemId, String recipeName, short quantity, byte kind)
    {
        this.itemId = itemId;
        this.recipeName = recipeName;
        this.quantity = quantity;
        this.kind = kind;
    }

    @Override
    public ByteBuf encode(ByteBuf buf)
    {
        // The write order is string, byte, short, string, and whatever reads this packet must
        // follow the same order.
        PacketIo.writeString(buf, itemId);
        buf.writeByte(kind);
        buf.writeShort(quantity);
        PacketIo.writeString(buf, recipeName);
        return buf;
    }

    @Override
    public void decode(ByteBuf buf)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf buf)
    {
        return this;
    }

    @Override
    public Enum<?> getType()
    {
        return PacketType.BARTER_MULTI_CRAFT;
    }

    public static AbstractPacket createEmpty()
    {
        return new BarterCraftPacket();
    }
}
