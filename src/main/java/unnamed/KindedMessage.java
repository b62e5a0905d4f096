/*
 * Packet carrying a block position, an integer id and an ItemKind. It is encoded as a one-byte
 * kind index followed by four ints, and readData expects exactly that order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class KindedMessage implements Packet2
{
    private int x;
    private int y;
    private int z;
    private int id;
    private ItemKind kind;
    private float offsetX;

    public KindedMessage(float offsetX,int x, int y, int z, int id, ItemKind kind) {
        this.offsetX = offsetX;
        this.x = x;
        this.y = y;
        this.z = z;
        this.id = id;
        this.kind = kind;
    }
    /**
     * Leaves offsetX at 0.
     */
    public KindedMessage(int x, int y, int z, int id, ItemKind kind) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.id = id;
        this.kind = kind;
    }

    /**
     * Used for decoding; kind stays null until readData fills it.
     */
    public KindedMessage() {
    }

    @Override
    public void readData(ByteBuf buff) {
        // The byte indexes ItemKind.values(), so a round trip works only when getIndex equals the
        // constant's position there; an index out of range throws ArrayIndexOutOfBoundsException.
        byte kind = buff.readByte();
        this.kind = ItemKind.values()[kind];
        x = buff.readInt();
        y = buff.readInt();
        z = buff.readInt();
        id = buff.readInt();
    }

    @Override
    public void writeData(ByteBuf buff) {
        // Netty writes only the low eight bits of the index, and the field order here must match
        // readData.
        buff.writeByte(kind.getIndex());
        buff.writeInt(x);
        buff.writeInt(y);
        buff.writeInt(z);
        buff.writeInt(id);
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public int getZ() {
        return z;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public ItemKind getKind() {
        return kind;
    }

    public int getId() {
        return id;
    }

    public void setKind(ItemKind kiind) {
        this.kind = kiind;
    }

    public void setId(int id) {
        this.id = id;
    }
}
