/*
 * Packet carrying a 2D offset, a 2D scale and a block position. It is encoded as four floats
 * followed by three ints, 28 bytes in all, and readData expects exactly that order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class TransformMessage implements Packet2
{
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;

    private int x;
    private int y;
    private int z;

    /**
     * Parameter order is offsets, then scales, then position, unlike the field order used on the
     * wire.
     */
    public TransformMessage(float offsetX, float offsetY, float scaleX, float scaleY, int x, int y, int z) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Used for decoding; every field stays 0 until readData fills it.
     */
    public TransformMessage() {
    }

    @Override
    public void readData(ByteBuf buff) {
        // Must mirror writeData field for field, because the buffer carries no tags.
        offsetX = buff.readFloat();
        offsetY = buff.readFloat();
        scaleX = buff.readFloat();
        scaleY = buff.readFloat();
        x = buff.readInt();
        y = buff.readInt();
        z = buff.readInt();
    }

    @Override
    public void writeData(ByteBuf buff) {
        // Writes 4*4 + 3*4 = 28 bytes.
        buff.writeFloat(offsetX);
        buff.writeFloat(offsetY);
        buff.writeFloat(scaleX);
        buff.writeFloat(scaleY);
        buff.writeInt(x);
        buff.writeInt(y);
        buff.writeInt(z);
    }

    public void setZ(int z) {
        this.z = z;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

}
